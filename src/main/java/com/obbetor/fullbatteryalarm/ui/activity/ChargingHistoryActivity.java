/*
 * Shows the charging-history list. onCreate installs the lazily built binding, attaches the
 * adapter from ADAPTER_INIT with a vertical layout, and observes the DAO's getAll LiveData,
 * passing each emission to an IndexedCallback tied to this activity. The back and home buttons get
 * ChargingHistoryBinder actions 1 and 2, while action 0 creates the binding.
 */
package com.obbetor.fullbatteryalarm.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.ChargingHistoryAdapter;

import app.ui.callbacks.ChargingHistoryBinder;
import app.ui.callbacks.FunctionObserver;

import com.obbetor.fullbatteryalarm.room_database.charging_history.ChargingHistoryDatabase;
import com.google.android.material.card.MaterialCardView;

import databinding.ChargingHistoryBinding;

import handlers.SingletonActions;

import lambdas.IndexedCallback;

import clicks.ViewClickBinder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChargingHistoryActivity extends BaseActivity {

    public static final int zeroCode = 0;
    public final Lazy adapterLazy = LazyKt.lazy(SingletonActions.ADAPTER_INIT);
    public final Lazy bindingLazy = LazyKt.lazy(new ChargingHistoryBinder(this, 0));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This replaces the activity_base layout set by BaseActivity.onCreate with this screen's
        // binding root.
        setContentView(getBinding().root);
        getBinding().historyList.setAdapter((ChargingHistoryAdapter) this.adapterLazy.getValue());
        // Orientation 1 is vertical, and false keeps the item order unreversed.
        getBinding().historyList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        try {
            // A failure opening the database or querying it is printed, and the list is then left
            // without an observer.
            LiveData historyLiveData = ChargingHistoryDatabase.Companion.getInstance(this).chargingHistoryDao().getAll();
            final IndexedCallback historyCallback = new IndexedCallback(7, this);
            // With this activity as owner, updates arrive only while it is active, and the
            // observer is dropped when it is destroyed.
            historyLiveData.observe(this, new FunctionObserver(historyCallback));
        } catch (Exception e) {
            System.out.println(e);
        }
        ImageView imageView = getBinding().backButton;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.backButton");
        ViewClickBinder.setOnClick(imageView, new ChargingHistoryBinder(this, 1));
        MaterialCardView materialCardView = getBinding().homeButton;
        Intrinsics.checkNotNullExpressionValue(materialCardView, "binding.homeButton");
        ViewClickBinder.setOnClick(materialCardView, new ChargingHistoryBinder(this, 2));
        // This is sent through BaseActivity as a screen_view event after both buttons are bound.
        logScreenView("charge_history_act_on_create");
    }

    public final ChargingHistoryBinding getBinding() {
        return (ChargingHistoryBinding) this.bindingLazy.getValue();
    }
}
