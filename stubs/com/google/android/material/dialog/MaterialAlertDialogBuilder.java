// Stand-in for Material's MaterialAlertDialogBuilder: the framework builder plus AlertParams.
package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController.AlertParams;

/**
 * Extends the framework AlertDialog.Builder and copies only the icon and item list from params, at
 * create(); Material's own builder extends the AppCompat builder and also applies Material theming
 * and a shaped background.
 */
public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    public final AlertParams params = new AlertParams();

    public MaterialAlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public MaterialAlertDialogBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public MaterialAlertDialogBuilder setMessage(CharSequence message) {
        super.setMessage(message);
        return this;
    }

    @Override
    public MaterialAlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    @Override
    public MaterialAlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }

    @Override
    public AlertDialog create() {
        int icon = params.mIconId;
        if (icon != 0) {
            setIcon(icon);
        }
        if (params.mItems != null) {
            if (params.mIsSingleChoice) {
                setSingleChoiceItems(params.mItems, params.mCheckedItem, params.mOnClickListener);
            } else {
                setItems(params.mItems, params.mOnClickListener);
            }
        }
        return super.create();
    }
}
