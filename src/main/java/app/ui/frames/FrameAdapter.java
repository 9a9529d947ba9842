/*
 * Shows the images of the frames asset folder as fixed-size square icons. Every item gets the same
 * LayoutParams, built once in the constructor from ScreenSize.getIconSize. onBindViewHolder passes
 * frames/<name> to BitmapUtils.showImageAsset. A click on an item goes through FrameClickListener
 * and getListener to the IntCallback with the adapter position.
 */
package app.ui.frames;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.callback.IntCallback;
import app.config.ScreenSize;
import app.drarotra.BitmapUtils;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * Adapter cho content
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {

    /**
     * File names under the frames asset folder.
     */
    public String[] frames;

    public IntCallback listener;

    public Context context;

    public LinearLayout.LayoutParams itemParams;

    public FrameAdapter(String[] frames, Context context, IntCallback listener) {
        this.frames = frames;
        this.context = context;
        this.listener = listener;

        // Width and height both equal the icon size, so every item is square. This single instance
        // is shared by all inflated items.
        this.itemParams = new LinearLayout.LayoutParams(ScreenSize.getIconSize(),
                ScreenSize.getIconSize());
    }

    @Override
    public void onBindViewHolder(FrameViewHolder holder, int position) {
        // For example, the name "f1.png" loads the asset path frames/f1.png.
        BitmapUtils.showImageAsset(holder.image, "frames/" + frames[position]);
    }

    @Override
    public int getItemCount() {
        return this.frames.length;
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame,
                parent, false);
        // Replacing the inflated item's params overrides whatever size item_frame declares with
        // the square icon size.
        itemView.setLayoutParams(itemParams);

        FrameViewHolder holder = new FrameViewHolder(itemView);
        return holder;
    }

    class FrameViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public LinearLayout container;

        public FrameViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img);
            container = (LinearLayout) itemView.findViewById(R.id.layout_item);

            itemView.setOnClickListener(new FrameClickListener(this, FrameAdapter.this));
        }
    }

    public static IntCallback getListener(FrameAdapter adapter) {
        return adapter.listener;
    }
}
