/*
 * Shows the font store and the user's added fonts in two lists. One data observer is shared by
 * both adapters, so a change in either list rebuilds the added list from CoolFontManager and
 * updates the store's added marks. A toggle switches the added list into edit mode.
 */
package app.zallerio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.metal.black.color.R;

import java.util.ArrayList;

import common.CoolFontManager;

/**
 * Host of the font store and the user's fonts, opened from the keyboard menu's font list.
 * A change in either list refreshes both.
 */
public class CoolFontActivity extends Activity {
    private ZalleRioStoreAdapter storeAdapter;
    private ZalleRioDownloadAdapter downloadAdapter;
    /**
     * Guards against reentry, because refresh notifies the adapters, which calls the observer,
     * which calls refresh again.
     */
    private boolean refreshing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cool_font);
        storeAdapter = new ZalleRioStoreAdapter(this);
        storeAdapter.resources.addAll(CoolFontManager.getInstance().getFonts());
        // The adapter starts with no list, and the refresh call at the end of onCreate fills it.
        downloadAdapter = new ZalleRioDownloadAdapter(this, null);
        // onChanged fires on notifyDataSetChanged calls, so both adapters report changes through
        // this one path.
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refresh();
            }
        };
        storeAdapter.registerAdapterDataObserver(observer);
        downloadAdapter.registerAdapterDataObserver(observer);
        setUp(R.id.store_list, storeAdapter);
        setUp(R.id.download_list, downloadAdapter);
        ((ToggleButton) findViewById(R.id.edit_toggle)).setOnCheckedChangeListener((button, checked) -> {
            downloadAdapter.editMode = checked;
            downloadAdapter.notifyDataSetChanged();
        });
        refresh();
    }

    private void setUp(int id, RecyclerView.Adapter adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    private void refresh() {
        if (!refreshing) {
            refreshing = true;
            // A fresh copy is made so the adapter's list does not change when the manager's list
            // changes.
            downloadAdapter.resources = new ArrayList<>(CoolFontManager.getInstance().getAddedFonts());
            downloadAdapter.notifyDataSetChanged();
            storeAdapter.refreshAddedState();
            refreshing = false;
        }
    }
}
