/*
 * Builds the theme menu from three horizontal lists: customized themes, the user's themes and
 * online themes, each with its own adapter over a list owned by this panel. The constructor seeds
 * the online list with a store entry, starts a background read of the theme lists with a
 * main-thread follow-up, fills the first two lists, and registers for theme changes. Each theme
 * change re-runs refreshThemes, which rebuilds the customized and user lists with at most ten
 * themes each, plus leading and trailing action items.
 */
package menu.panels;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.metal.black.color.R;
import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.bralerix.menu.model.ActionItem;
import com.bralerix.menu.model.KeyboardThemeItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import adapter.ThemeAdapter;
import theme.ThemeInfo;
import theme.ThemeManager;
import theme.ThemeNotifier;
import themebundle.BuiltinTheme;

public final class ThemePanel extends MenuPanel implements ThemeNotifier.ThemeListener {
    public Context context;
    public LatinIME ime;

    public CustomizedThemeAdapter customizedAdapter;
    public MyThemeAdapter myThemesAdapter;
    public OnlineThemeAdapter onlineAdapter;

    /**
     * Used as the event category in logClick. It is not assigned in this class, so a null source
     * is reported as is.
     */
    public String source;

    /**
     * Adapters are built over these very lists, so refreshThemes changes them in place and then
     * notifies the adapter.
     */
    public final ArrayList customizedThemes = new ArrayList();
    public final ArrayList myThemes = new ArrayList();
    public final ArrayList onlineThemes = new ArrayList();

    /**
     * Created before refreshThemes runs, because refreshThemes puts it at the head of the
     * user-theme list.
     */
    public final AddThemeAction addThemeAction;

    public ThemePanel(Context context, View view, LatinIME ime) {
        super(view);
        this.context = context;
        this.ime = ime;

        ThemeManager themeManager = ThemeManager.Holder.INSTANCE;
        int colorTitleSelected = themeManager.getThemeColor("colorSuggested", 0);

        TextView tvCustomizedThemesTitle = view.findViewById(R.id.customThemeTV);
        TextView tvMyThemesTitle = view.findViewById(R.id.myThemeTV);
        TextView tvOnlineThemesTitle = view.findViewById(R.id.onlineThemeTV);

        tvMyThemesTitle.setTextColor(colorTitleSelected);
        tvCustomizedThemesTitle.setTextColor(colorTitleSelected);
        tvOnlineThemesTitle.setTextColor(colorTitleSelected);

        addThemeAction = new AddThemeAction(this, 6);
        ThemeStoreAction storeAction = new ThemeStoreAction(this, 6);
        // The online list starts with only a store entry, and refreshThemes never touches it.
        onlineThemes.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_store, storeAction));

        RecyclerView customizedRv = view.findViewById(R.id.customizedThemesRV);
        customizedAdapter = new CustomizedThemeAdapter(this, customizedThemes, this.ime);
        bindRecycler(customizedRv, customizedAdapter);

        RecyclerView myThemeRv = view.findViewById(R.id.myThemesRV);
        myThemesAdapter = new MyThemeAdapter(this, myThemes, this.ime);
        bindRecycler(myThemeRv, myThemesAdapter);

        RecyclerView onlineRv = view.findViewById(R.id.onlineThemesRV);
        onlineAdapter = new OnlineThemeAdapter(this, onlineThemes, this.ime);
        bindRecycler(onlineRv, onlineAdapter);

        // Reads the theme lists on an IO worker, then hands the result to a main-thread task.
        WorkMan.getInstance().obtain(Void.class)
                .next(WorkMode.IO(), BackgroundWork.READ_THEME_LISTS)
                .submit(WorkMode.UI(), new MainThreadWork(this, 13));

        // Fills the lists right away with what the theme manager already holds, without waiting
        // for the background work.
        refreshThemes();

        themeManager.addThemeListener(this);
        // Registered before the reload, so the change notification from the reload can reach
        // onThemeChanged.
        themeManager.reload(null);
    }

    // Theme recommendations opened from the toolbar are not reported.
    public static void logClick(ThemePanel panel, String item) {
        // A null source never equals "toolbar", so such clicks are always reported.
        if (!"toolbar".equals(panel.source) || !"theme_recom".equals(item)) {
            com.bralerix.event.app.EventReporter.reportWithExtras(panel.source, item, "click", null);
        }
    }

    public final void bindRecycler(RecyclerView recyclerView, ThemeAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ThemeScrollListener());
    }

    /**
     * Both lists are cleared and rebuilt on each call, so repeated theme changes never pile up
     * entries.
     */
    public final void refreshThemes() {
        ThemeManager themeManager = ThemeManager.Holder.INSTANCE;

        ArrayList themes = themeManager.customThemes;
        customizedThemes.clear();
        customizedThemes.add(new ActionItem(R.color.accent_color, true, R.drawable.ic_customize, new CustomizeOrDialogWidthTask(this, 8)));
        // The loop runs over every custom theme but adds only the first ten. With 12 themes the
        // list becomes the customize item, 10 themes and a more item. With exactly 10, the more
        // item is added as well.
        int itemCount = 0;
        int maxItems = 10;
        for (Iterator iterator = themes.iterator(); iterator.hasNext(); ) {
            ThemeInfo theme = (ThemeInfo) iterator.next();
            if (itemCount < maxItems) {
                customizedThemes.add(new KeyboardThemeItem(theme));
                itemCount++;
            }
        }
        if (itemCount >= maxItems) {
            customizedThemes.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_kb_menu_more,
                    new MoreCustomThemesAction(this, 2)));
        }

        customizedAdapter.notifyDataSetChanged();

        ArrayList builtinThemes = themeManager.builtinThemes;
        ArrayList photoThemes = themeManager.photoThemes;
        List<BuiltinTheme> bundleThemes = themeManager.getBundleThemes();

        // One count is shared across built-in, photo and bundle themes, in that order. For
        // example, 6 built-in, 3 photo and 4 bundle themes add 6, 3 and 1, reaching 10 and adding
        // the more item.
        int currentCount = 0;
        maxItems = 10;
        myThemes.clear();
        myThemes.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_kb_menu_add, addThemeAction));
        List<ThemeInfo> themeItems = builtinThemes;
        for (Iterator iterator = themeItems.iterator(); iterator.hasNext(); ) {
            ThemeInfo theme = (ThemeInfo) iterator.next();
            if (currentCount < maxItems) {
                myThemes.add(new KeyboardThemeItem(theme));
                currentCount++;
            }
        }

        themeItems = photoThemes;
        for (Iterator iterator = themeItems.iterator(); iterator.hasNext(); ) {
            ThemeInfo theme = (ThemeInfo) iterator.next();
            if (currentCount < maxItems) {
                myThemes.add(new KeyboardThemeItem(theme));
                currentCount++;
            }
        }

        themeItems = (List) bundleThemes;
        for (Iterator iterator = themeItems.iterator(); iterator.hasNext(); ) {
            ThemeInfo theme = (ThemeInfo) iterator.next();
            if (currentCount < maxItems) {
                myThemes.add(new KeyboardThemeItem(theme));
                currentCount++;
            }
        }

        if (currentCount >= maxItems) {
            myThemes.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_kb_menu_more, new MoreThemesAction(this, 8)));
        }

        myThemesAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onThemeChanged() {
        refreshThemes();
    }
}
