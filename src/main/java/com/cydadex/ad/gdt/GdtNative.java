/*
 * Loads one GDT template native ad for each call to load and places it in the caller's container.
 * The NativeExpressAD is built once, in the constructor, with a full-width, auto-height size and
 * this class's listener. load only asks for an ad, and the listener attaches and renders the first
 * result. destroy sets activity to null, and onADLoaded checks that field before it uses a result.
 * A click sets AdManage's clicked flag and adds to AdClickManage's daily count.
 */
package com.cydadex.ad.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.HdNative;
import com.cydadex.ad.click.AdClickManage;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Template native ad shown in the given container, full width; closing it empties the
 * container.
 */
public class GdtNative implements HdNative {

    private ViewGroup viewGroup;
    private Activity activity;
    private NativeExpressAD mNativeExpressAD;
    /**
     * The view currently shown; it is null before the first result and after destroy.
     */
    private NativeExpressADView mNativeExpressADView = null;

    public GdtNative(ViewGroup viewGroup, Activity activity){
        this.viewGroup = viewGroup;
        this.activity = activity;
        // The listener is a field initializer, so it is already assigned when this constructor
        // body runs.
        mNativeExpressAD = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                "YOUR_GDT_NATIVE_POS_ID", mNativeExpressADListener);
    }

    @Override
    public void load(){
        // Asks for a single ad. Each result that arrives replaces the view shown.
        mNativeExpressAD.loadAD(1);
    }

    NativeExpressAD.NativeExpressADListener mNativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
        @Override
        public void onADLoaded(List<NativeExpressADView> list) {
            // A result arriving after destroy is dropped.
            if(activity==null||list==null||list.size()==0){
                return;
            }
            // The previous ad view is destroyed before the new one takes its place.
            if(mNativeExpressADView!=null){
                mNativeExpressADView.destroy();
            }
            mNativeExpressADView = list.get(0);
            viewGroup.removeAllViews();
            viewGroup.addView(mNativeExpressADView);
            // render runs after the view is in the container; its outcome arrives in
            // onRenderSuccess or onRenderFail.
            mNativeExpressADView.render();
        }

        @Override
        public void onRenderFail(NativeExpressADView nativeExpressADView) {
            System.out.print("");
        }

        @Override
        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            System.out.print("");
        }

        @Override
        public void onADExposure(NativeExpressADView nativeExpressADView) {
            System.out.print("");
        }

        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {
            AdManage.getAdManage().setClickAd(true);
            AdClickManage.getAdClickManage().addClickCount(activity.getApplication());
        }

        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {
            viewGroup.removeAllViews();
            // destroy also sets activity to null, so onADLoaded ignores the result of any later
            // load on this instance.
            destroy();
        }

        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            System.out.print("");
        }

        @Override
        public void onNoAD(AdError adError) {
            System.out.println("广告加载失败>"+adError.getErrorMsg());
        }
    };

    @Override
    public void destroy(){
        if(mNativeExpressADView!=null){
            mNativeExpressADView.destroy();
        }
        mNativeExpressADView = null;
        // The view and the activity are released. mNativeExpressAD stays, but any result it
        // delivers from now on is ignored.
        activity = null;
    }
}
