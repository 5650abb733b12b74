/*
 * Non-cancelable consent dialog whose text highlights the first and last occurrence of the
 * agreement and privacy titles and makes them clickable, opening AreementActivity with type 1 or
 * 0. The Agree and Not Agree buttons call the optional listener and then dismiss the dialog. The
 * view is built in the constructor, and the listener is read at click time, so it can be set any
 * time before a tap.
 */
package com.eldaren.privacyagreement;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class PrivacyDialog extends Dialog {
    /**
     * Kept for the clickable spans, which start the activity from this context.
     */
    private Context mContext;
    //用户协议
    private final String SERVICE_AGREEMENT = "平台用户协议";
    //隐私政策
    private final String PRIVACY_AGREEMENT = "隐私政策";
    private OnPrivacyBtnClickListener onPrivacyBtnClickListener = null;

    public PrivacyDialog(Context context) {
        super(context, R.style.PrivateDialogStyle);
        mContext = context;
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_privacy, null, false);
        TextView textContent = contentView.findViewById(R.id.textContent);
        //TextView可滚动
        textContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        String content = getContext().getResources().getString(R.string.agreement_introducation);
        contentView.findViewById(R.id.textAgree).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.textNotAgree).setOnClickListener(onClickListener);
        setContentView(contentView);
        // With cancel disabled, back presses and outside touches do not close the dialog; only the
        // two buttons do.
        setCancelable(false);

        //设置TextView中某个文字的颜色及点击事件
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        // Four separate span objects are needed because setting one span object again moves it
        // instead of adding a second range.
        ForegroundColorSpan fcs1 = new ForegroundColorSpan(Color.parseColor("#3072F6"));
        ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.parseColor("#3072F6"));
        ForegroundColorSpan fcs3 = new ForegroundColorSpan(Color.parseColor("#3072F6"));
        ForegroundColorSpan fcs4 = new ForegroundColorSpan(Color.parseColor("#3072F6"));
        // The text is expected to contain each title; when a title appears once, first and last
        // occurrence coincide and both spans cover the same range, while any middle occurrences
        // stay plain.
        ssb.setSpan(fcs1, content.indexOf(SERVICE_AGREEMENT), content.indexOf(SERVICE_AGREEMENT) + SERVICE_AGREEMENT.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(fcs2, content.indexOf(PRIVACY_AGREEMENT), content.indexOf(PRIVACY_AGREEMENT) + PRIVACY_AGREEMENT.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(fcs3, content.lastIndexOf(SERVICE_AGREEMENT), content.lastIndexOf(SERVICE_AGREEMENT) + SERVICE_AGREEMENT.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(fcs4, content.lastIndexOf(PRIVACY_AGREEMENT), content.lastIndexOf(PRIVACY_AGREEMENT) + PRIVACY_AGREEMENT.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod replaces the scrolling method set earlier; it still scrolls and also
        // delivers taps to the ClickableSpans.
        textContent.setMovementMethod(LinkMovementMethod.getInstance());
        ssb.setSpan(new ServiceAgreementClick(), content.indexOf(SERVICE_AGREEMENT), content.indexOf(SERVICE_AGREEMENT) + SERVICE_AGREEMENT.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ServiceAgreementClick(), content.lastIndexOf(SERVICE_AGREEMENT), content.lastIndexOf(SERVICE_AGREEMENT) + SERVICE_AGREEMENT.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new PrivacyAgreementClick(), content.indexOf(PRIVACY_AGREEMENT), content.indexOf(PRIVACY_AGREEMENT) + PRIVACY_AGREEMENT.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new PrivacyAgreementClick(), content.lastIndexOf(PRIVACY_AGREEMENT), content.lastIndexOf(PRIVACY_AGREEMENT) + PRIVACY_AGREEMENT.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textContent.setText(ssb);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.textAgree) {
                if (onPrivacyBtnClickListener != null) {
                    onPrivacyBtnClickListener.onAgree();
                }
            } else if (id == R.id.textNotAgree) {
                if (onPrivacyBtnClickListener != null) {
                    onPrivacyBtnClickListener.onNotAgree();
                }
            }
            // Both buttons dismiss, whether or not a listener is set.
            PrivacyDialog.this.dismiss();
        }
    };

    private class ServiceAgreementClick extends ClickableSpan {
        public ServiceAgreementClick() {
        }

        @Override
        public void onClick(@NonNull View view) {
            // Type 1 opens the user agreement page.
            AreementActivity.start(mContext, 1);
        }
    }

    private class PrivacyAgreementClick extends ClickableSpan {
        public PrivacyAgreementClick() {
        }

        @Override
        public void onClick(@NonNull View view) {
            // Type 0 opens the privacy policy.
            AreementActivity.start(mContext, 0);
        }
    }

    public void setOnPrivacyBtnClickListener(OnPrivacyBtnClickListener onPrivacyBtnClickListener) {
        this.onPrivacyBtnClickListener = onPrivacyBtnClickListener;
    }

    /**
     * Receives the user's choice; each callback runs just before the dialog dismisses.
     */
    public interface OnPrivacyBtnClickListener {
        void onAgree();

        void onNotAgree();
    }
}
