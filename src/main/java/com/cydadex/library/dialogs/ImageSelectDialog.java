/*
 * Bottom sheet offering camera, gallery or cancel. init inflates the layout through data binding
 * and makes the sheet non-cancelable. It routes all three text views to one click listener, which
 * dismisses the sheet and then reports the choice to the registered OnSelectClickListener, if
 * there is one.
 */
package com.cydadex.library.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cydadex.library.R;
import com.cydadex.library.databinding.DialogImageSelectBinding;

public class ImageSelectDialog extends BottomSheetDialog {

    private OnSelectClickListener mOnSelectClickListener = null;

    private DialogImageSelectBinding binding = null;

    public ImageSelectDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ImageSelectDialog(@NonNull Context context, int theme) {
        super(context, theme);
        init(context);
    }

    protected ImageSelectDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dialog_image_select,null,false);
        setContentView(binding.getRoot());
        setCancelable(false);
        binding.textCancel.setOnClickListener(mClickListner);
        binding.textCamera.setOnClickListener(mClickListner);
        binding.textGallery.setOnClickListener(mClickListner);

        // 关闭时把底部弹窗恢复为折叠状态
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

    }

    /**
     * Field initialisers run before the constructor body, so this listener already exists when
     * init attaches it.
     */
    private View.OnClickListener mClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Dismiss runs before the callback, so the sheet is already closing when the listener
            // acts on the choice.
            dismiss();
            if (mOnSelectClickListener != null) {
                int id = view.getId();
                // Camera reports 0 and gallery 1. Cancel calls onDissmiss instead of giving an
                // index, and any other id reports nothing.
                if (id == R.id.textCancel) {
                    mOnSelectClickListener.onDissmiss();
                } else if (id == R.id.textCamera) {
                    mOnSelectClickListener.onItemClick(0);
                } else if (id == R.id.textGallery) {
                    mOnSelectClickListener.onItemClick(1);
                }
            }
        }
    };


    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.mOnSelectClickListener = onSelectClickListener;
    }

    public interface OnSelectClickListener {

        public void onItemClick(int position);

        public void onDissmiss();
    }
}
