// Stand-in for Material's MaterialAlertDialogBuilder (also k5.b_2, k5.AlertDialogBuilder, dialog(s).DialogBuilder): the framework builder plus AlertParams.
package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import alert.AlertParams;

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
        int icon = params.iconId != 0 ? params.iconId : params.c;
        if (icon != 0) {
            setIcon(icon);
        }
        if (params.items != null) {
            if (params.singleChoice) {
                setSingleChoiceItems(params.items, params.checkedItem, params.onClickListener);
            } else {
                setItems(params.items, params.onClickListener);
            }
        }
        return super.create();
    }
}
