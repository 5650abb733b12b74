/*
 * Shows one banner ad inside a Sneaker drop-down. The constructor creates the UnifiedBannerView,
 * stacks it between two blank spacer views in a white vertical layout, and hands that layout to
 * Sneaker straight away. The ad itself is only fetched when load is called. Dismissing the Sneaker
 * goes through stopBannerAd to destroy, which releases the banner view and clears the field.
 */
package com.cydadex.ad.gdt;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.irozon.sneaker.Sneaker;
import com.irozon.sneaker.interfaces.OnSneakerDismissListener;
import com.cydadex.ad.AdManage;
import com.cydadex.ad.HdSuspensionBanner;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class GdtSuspensionBanner implements HdSuspensionBanner{
    private UnifiedBannerView mUnifiedBannerView;
    private Sneaker sneaker;

    public GdtSuspensionBanner(Activity context){
        // The listener passed here is the field declared at the bottom of the class; field
        // initialisers run before the constructor body, so it is already non-null at this point.
        mUnifiedBannerView = new UnifiedBannerView(context, "YOUR_GDT_BANNER_POS_ID",
                mUnifiedBannerADListener);
        // Download confirmations for this banner go through the shared listener held by
        // DownloadConfirmHelper.
        mUnifiedBannerView.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        LinearLayout linerLayout = new LinearLayout(context);
        linerLayout.setBackgroundColor(Color.WHITE);
        linerLayout.setOrientation(LinearLayout.VERTICAL);

        // A 100-pixel blank view that spans the full width sits above the banner as top padding
        // inside the white strip.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,  100);
        linerLayout.addView(new View(context), params2);


        linerLayout.addView(mUnifiedBannerView, getUnifiedBannerLayoutParams(context));

        // A 20-pixel blank view below the banner closes off the strip.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 20);
        linerLayout.addView(new View(context), params);

        sneaker = Sneaker.with(context);
        sneaker.setCornerRadius(5);
        // Sneaker gets a 6000 ms duration and a corner radius of 5 before the custom layout is
        // passed to it.
        sneaker.setDuration(6000);
        sneaker.sneakCustom(linerLayout);
        // When the Sneaker goes away the banner view is destroyed, so each instance serves one
        // display.
        sneaker.setOnSneakerDismissListener(new OnSneakerDismissListener() {
            @Override
            public void onDismiss() {
                stopBannerAd();
            }
        });
    }
    /**
     * Sizes the banner to the full screen width, with a height of width / 6.4 rounded; a
     * 1080-pixel-wide screen gives 1080 x 169 (168.75 rounded up).
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Activity activity) {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

    /**
     * Both lifecycle hooks are left empty; only load, destroy and stopBannerAd act on the view.
     */
    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void load() {
        mUnifiedBannerView.loadAD();
    }

    @Override
    public void destroy() {
        // The null check lets destroy run more than once, which happens when stopBannerAd follows
        // an earlier destroy.
        if (mUnifiedBannerView != null) {
            mUnifiedBannerView.destroy();
        }
        mUnifiedBannerView = null;
    }

    @Override
    public void stopBannerAd() {
        destroy();
    }

    /**
     * Each callback only prints an empty string, except a click, which also marks the shared
     * AdManage state as clicked.
     */
    UnifiedBannerADListener mUnifiedBannerADListener = new UnifiedBannerADListener() {

        @Override
        public void onNoAD(AdError adError) {
            System.out.print("");

        }

        @Override
        public void onADReceive() {
            System.out.print("");

        }

        @Override
        public void onADExposure() {
            System.out.print("");

        }

        @Override
        public void onADClosed() {
            System.out.print("");

        }

        @Override
        public void onADClicked() {
            System.out.print("");
            AdManage.getAdManage().setClickAd(true);
        }

        @Override
        public void onADLeftApplication() {
            System.out.print("");

        }
    };
}
