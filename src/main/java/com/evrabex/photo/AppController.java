/*
 * Application subclass that keeps a static reference to itself and, in onCreate, starts app
 * components, a status service, ads, fonts and a background init thread before it builds the
 * billing object. initBilling creates billing through d_2's builder, with a purchase listener, and
 * starts it with a setup listener. querySubscriptions and checkSubscription both use that object
 * for the "sticker_premium" subscription. checkSubscription keeps the AppPrefs device-id flag
 * matched to what billing reports.
 */
package com.evrabex.photo;

import android.app.Application;
import android.content.Intent;
import android.os.StrictMode;

import com.evrabex.photo.main.MainActivity;
import com.evrabex.photo.main.stickershop.service.StatusService;

import e.a.a.a.d_2;
import e.a.a.a.n;
import e.a.a.a.r;
import app.photo.core.BillingSetupListener;
import app.photo.core.InitRunnable;
import app.photo.core.PurchaseUpdateListener;
import app.photo.core.SkuDetailsCallback;
import app.settings.AppComponents;
import app.editor.overlay.AppPrefs;
import app.editor.overlay.ResourceStrings;
import app.photo.io.InterstitialManager;
import app.photo.core.main.setup.AppSetup;
import app.ads.PermissionRequester;
import app.filterpreview.font.FontManager;

import java.util.ArrayList;
import java.util.List;

public class AppController extends Application {

	/**
	 * Set in onCreate, so getInstance() returns null until the application has been created.
	 */
	public static AppController instance;

	public MainActivity.Listener mainListener;

	public d_2 billing;
	public d_2.a_2 billingBuilder;

	public InterstitialManager adLoader;
	/**
	 * Empty by default; MainActivity.canOpenStickerShop offers premium only while this holds text.
	 */
	public String pendingSticker = "";

	public static AppController getInstance() {
		return instance;
	}

	public void setMainListener(MainActivity.Listener mainListener) {
		this.mainListener = mainListener;
	}

	/**
	 * Checks purchases in order. The first one whose b() is not this app's package name ends the
	 * scan with false, even if a later one is "sticker_premium". An empty list gives false.
	 */
	public final boolean hasPremiumPurchase(List<n> list) {
		for (n p : list) {
			if (!p.b().equals(getPackageName())) {
				return false;
			}
			if (p.e().equals("sticker_premium")) {
				return true;
			}
		}
		return false;
	}

	public final void querySubscriptions() {
		List<String> skus = new ArrayList<>();
		skus.add("sticker_premium");
		final r.a_2 p = r.c();
		p.a(skus);
		p.a("subs");
		// Depends on billing having been set by initBilling; the results go to SkuDetailsCallback.
		billing.a(p.a(), new SkuDetailsCallback(this));
	}

	// Keeps the stored premium flag in line with the active subscriptions.
	public final void checkSubscription() {
		// Returns early when initBilling has not run yet.
		if (billing == null) {
			return;
		}
		final n.a_2 result = billing.a("subs");
		// Only a result code of 0 with a non-null list changes the stored flag; any other result
		// leaves it as it was.
		if (result.b() == 0 && result.a() != null) {
			if (hasPremiumPurchase(result.a())) {
				AppPrefs.setDeviceIdFlag(getApplicationContext(), true);
			}
			else if (AppPrefs.hasDeviceId(getApplicationContext())) {
				AppPrefs.clearDeviceId(getApplicationContext());
			}
		}
	}

	public final void initBilling() {
		billingBuilder = d_2.a(getApplicationContext());
		billingBuilder.a(new PurchaseUpdateListener(this));
		// billing stays null until this line, and checkSubscription tests for exactly that.
		billing = billingBuilder.a();
		billing.a(new BillingSetupListener(this));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before any of the setup below, so getInstance() is non-null from here on.
		instance = this;

		// Sets a VM policy built with no detections enabled.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.build());

		AppComponents.init(this);

		startService(new Intent(getApplicationContext(), StatusService.class));
		AppSetup.init(this);

		PermissionRequester.loadInterstitial(this, ResourceStrings.getAlternateString(this));

        FontManager.getInstance().init(this);

		adLoader = InterstitialManager.getInstance(this);

		// InitRunnable runs off the main thread, so its work may still be running while
		// initBilling and later callbacks go ahead.
		new Thread(new InitRunnable(this)).start();

		initBilling();
	}

}
