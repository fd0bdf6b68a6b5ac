// Stand-in for Material's MaterialAlertDialogBuilder: the framework builder plus AlertParams.
package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController.AlertParams;

public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    public final AlertParams params = new AlertParams();
    public final AlertParams j = params;

    public MaterialAlertDialogBuilder(Context context) {
        super(context);
    }

    public MaterialAlertDialogBuilder y(CharSequence title) {
        setTitle(title);
        return this;
    }

    public MaterialAlertDialogBuilder v(CharSequence message) {
        setMessage(message);
        return this;
    }

    public MaterialAlertDialogBuilder x(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public MaterialAlertDialogBuilder w(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog j() {
        return create();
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
