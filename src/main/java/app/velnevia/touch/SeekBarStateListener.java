/*
 * Lets a seek-bar drag stretch or shrink a horizontal band of the source bitmap, with all state
 * kept in the shared HeightEditor. onStartTracking must come first: it sets the adjusting flag and
 * slices the source into top, middle and bottom bitmaps, each shown in its own image view.
 * onProgressChanged moves the band's start and height and rescales the middle slice, but only
 * while adjusting. onStopTracking draws the slices back onto the controller's canvas. It then
 * either ends the session, recycling the slices, when middleY and middleHeight match startY and
 * photoHeight, or keeps it and repositions the views.
 */
package app.velnevia.touch;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import com.evrabex.photo.main.velnevia.controls.StartPointSeekBar;

public class SeekBarStateListener implements StartPointSeekBar.SeekBarListener {
    public final HeightEditor controller;

    public SeekBarStateListener(HeightEditor controller) {
        this.controller = controller;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onStopTracking(StartPointSeekBar mSeekBar) {
        // Touch handling on the image is restored only after the drag, mirroring onStartTracking, which
        // removes it.
        controller.getImageView().setOnTouchInterface(controller);
        // The canvas is cleared first so the old frame does not show under the redrawn slices. The
        // top slice goes at topY and the bottom slice directly under the middle, at middleY +
        // middleHeight.
        controller.getCanvas().drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // The top slice is null when the band starts at or above cutY.
        if (controller.getTopBitmap() != null) {
            controller.getCanvas().drawBitmap(controller.getTopBitmap(), 0, controller.getTopY(), null);
        }
        controller.getCanvas().drawBitmap(controller.getMiddleBitmap(), 0, controller.getMiddleY(), null);
        if (controller.getBottomBitmap() != null) {
            controller.getCanvas().drawBitmap(controller.getBottomBitmap(), 0, controller.getMiddleY() + controller.getMiddleHeight(), null);
        }
        // Matching values end the adjustment: progress goes back to 0 and the slices are recycled,
        // so a new drag must slice the source again.
        if ((controller.getMiddleY() == controller.getStartY()) && (controller.getMiddleHeight() == controller.getPhotoHeight())) {
            controller.setAdjusting(false);
            controller.setProgressValue(0);
            if (controller.getTopBitmap() != null) controller.getTopBitmap().recycle();
            controller.getDrawBitmap().recycle();
            controller.getMiddleBitmap().recycle();
            if (controller.getBottomBitmap() != null) controller.getBottomBitmap().recycle();
        } else {
            controller.resetLayout();

            // Maps the band start into view coordinates: with baseY 100, startY 200, min scale 0.5
            // and scroll offset 30, the container sits at 100 + 100 − 30 = 170.
            controller.getTopContainer().setTranslationY(controller.getBaseY() + ((float) controller.getStartY() * controller.getImageView().getCalculatedMinScale()) - controller.getScrollOffset());
            // The middle view gets the band height at the same scale, so a 400 px band at 0.5
            // becomes 200.
            controller.getMiddleView().getLayoutParams().height = (int) ((float) controller.getPhotoHeight() * controller.getImageView().getCalculatedMinScale());
            controller.getMiddleView().requestLayout();
        }

        // Keeps the bar in step with the stored progress, which is 0 after the session ends.
        controller.getSeekBar().setProgress(controller.getProgress());

        controller.getImageView().invalidate();
        // Restores the visibility that onStartTracking changed.
        controller.getTopHandle().setVisibility(View.VISIBLE);
        controller.getTopContainer().setVisibility(View.VISIBLE);
        controller.getBottomView().setVisibility(View.INVISIBLE);

    }

    @Override
    public void onProgressChanged(StartPointSeekBar mSeekBar, long progress) {
        // Progress is ignored unless onStartTracking has set the adjusting flag and built the
        // slices.
        if (controller.setAdjustingGet()) {
            int adv = (int) progress;
            // Progress of 50 maps to one full step; the offset is the change from the last stored
            // progress, so with a step of 40, moving from 0 to 25 gives an offset of 20.
            int offset = controller.getStepLimit() * adv / 50 - controller.getStepLimit() * (int) controller.getProgress() / 50;
            // Shrinking is allowed while photoHeight plus twice the offset stays at least twice
            // minPhotoHeight. Growing is allowed only while cutY can absorb the offset. With
            // photoHeight 400 and a minimum of 150, an offset of -20 passes (360 ≥ 300); with cutY
            // 10, an offset of 20 is refused.
            if (((offset <= 0) && ((controller.getPhotoHeight() + offset * 2) >= controller.getMinPhotoHeight() * 2)) || ((controller.getCutY() >= offset) && (offset > 0))) {
                // The band grows by offset at each end: startY 100 and photoHeight 400 with offset
                // 20 become 80 and 440, so the band's end moves from 500 to 520.
                controller.setCutY(controller.getCutY() - offset);
                controller.setStartY(controller.getStartY() - offset);

                controller.setPhotoHeight(controller.getPhotoHeight() + offset * 2);

                // The old middle slice is released before it is replaced. It is then set to null
                // so no recycled bitmap stays stored when the middle height is not positive.
                controller.getMiddleBitmap().recycle();

                controller.setProgressValue(adv);
                controller.setMiddleBitmap(null);
                if (controller.getMiddleHeight() > 0) {
                    // Each step scales from drawBitmap, the slice taken when the drag began, so
                    // repeated steps do not compound resampling.
                    controller.setMiddleBitmap(Bitmap.createScaledBitmap(controller.getDrawBitmap(), controller.getPreview().getWidth(), controller.getMiddleHeight(), true));
                }
                controller.getMiddleImageView().setImageBitmap(controller.getMiddleBitmap());
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onStartTracking(StartPointSeekBar mSeekBar) {
        // The image's own touch handling stays off for the whole drag.
        controller.getImageView().setOnTouchInterface(null);
        // A drag that starts while still adjusting keeps the existing slices and only resets the
        // layout.
        if (!controller.setAdjustingGet()) {
            controller.setAdjusting(true);

            // The step is 10% of the band height, rounded, so a 400 px band gives 40.
            controller.setStepLimit(Math.round(controller.getPhotoHeight() * 0.1f));

            // The top slice covers the rows from cutY down to startY, and exists only when that
            // range is not empty.
            if (controller.getStartY() > controller.getCutY()) {
                controller.setTopBitmap(Bitmap.createBitmap(controller.getSourceBitmap(), 0, controller.getCutY(), controller.getPreview().getWidth(), controller.getStartY() - controller.getCutY()));
                controller.getTopImageView().setVisibility(View.VISIBLE);
            } else {
                controller.setTopBitmap(null);
                controller.getTopImageView().setVisibility(View.GONE);
            }

            controller.setMiddleBitmap(Bitmap.createBitmap(controller.getSourceBitmap(), 0, controller.getStartY(), controller.getPreview().getWidth(), controller.getPhotoHeight()));

            // The bottom slice height is the source height minus startY, photoHeight and cutY,
            // e.g. 1000 − 300 − 400 − 50 = 250. With no rows left, the bottom container is hidden.
            if (controller.getSourceBitmap().getHeight() - controller.getStartY() - controller.getPhotoHeight() - controller.getCutY() > 0) {
                controller.setBottomBitmap(Bitmap.createBitmap(controller.getSourceBitmap(), 0, controller.getStartY() + controller.getPhotoHeight(), controller.getPreview().getWidth(), controller.getSourceBitmap().getHeight() - controller.getStartY() - controller.getPhotoHeight() - controller.getCutY()));
                controller.getBottomContainer().setVisibility(View.VISIBLE);
            } else {
                controller.setBottomBitmap(null);
                controller.getBottomContainer().setVisibility(View.GONE);
            }

            // A second copy of the band, kept unscaled as the source for each resize in
            // onProgressChanged.
            controller.setDrawBitmap(Bitmap.createBitmap(controller.getSourceBitmap(), 0, controller.getStartY(), controller.getPreview().getWidth(), controller.getPhotoHeight()));

            controller.getTopImageView().setImageBitmap(controller.getTopBitmap());
            controller.getMiddleImageView().setImageBitmap(controller.getDrawBitmap());
            controller.getBottomContainer().setImageBitmap(controller.getBottomBitmap());
            controller.setCutY(controller.getCutY());
            controller.setPhotoHeight(controller.getPhotoHeight());
            controller.setStartY(controller.getStartY());

        } else controller.resetLayout();

        // Clearing the canvas leaves only the slice views showing the image during the drag.
        controller.getCanvas().drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        controller.getTopContainer().setVisibility(View.INVISIBLE);
        controller.getBottomView().setVisibility(View.VISIBLE);
        controller.getTopHandle().setVisibility(View.INVISIBLE);
        controller.getBottomView().requestLayout();

    }
}
