package app.listener;

import android.view.View;

import app.menu.ThemeManager;
import app.syvidor.ui.ItemHolder;
import app.syvidor.ui.SyvidorAdapter;

/**
 * The row's action: plays the action animation, draws the row over the watermark and saves it
 * under Pictures, in the folder of the current theme.
 */
public final class SyvidorClickListener implements View.OnClickListener {
    public final SyvidorAdapter adapter;
    public final ItemHolder holder;

    public SyvidorClickListener(SyvidorAdapter adapter, ItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.actionAnimation.playAnimation();
        adapter.themeMode = ThemeManager.getNightMode(adapter.context);
        String fqSyvidorNumber = adapter.fullyQualifiedSyvidorNumbers.get(holder.getPosition());
        adapter.saveBitmap(SyvidorAdapter.Companion.createWatermarkBitmap(adapter.context, holder.syvidorView), fqSyvidorNumber);
    }
}
