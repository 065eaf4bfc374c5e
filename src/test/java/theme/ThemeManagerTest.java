/*
 * Robolectric tests of the shared ThemeManager singleton. They cover how findTheme ranks a network
 * theme over a custom one of the same package, how a folder-based NetworkTheme reads its images
 * and colours, and how applyTheme notifies listeners and drops cached images. Every test changes
 * the one instance, so restoreThemes clears custom themes and keeps only ownTheme among the
 * built-ins. It then applies ownTheme again.
 */
package theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

import df.NetworkTheme;
import ef.CustomTheme;

@RunWith(RobolectricTestRunner.class)
public class ThemeManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ThemeManager manager = ThemeManager.Holder.INSTANCE;

    @After
    public void restoreThemes() {
        manager.customThemes.clear();
        // retainAll with a one-element set leaves at most ownTheme in the list, whatever else a
        // test added to it.
        manager.builtinThemes.retainAll(java.util.Collections.singleton(manager.ownTheme));
        manager.applyTheme(manager.ownTheme);
    }

    @Test
    public void findsNetworkBeforeCustomAndReplacesSamePackage() {
        manager.saveCustomTheme(new CustomTheme("same.pkg", "Old"));
        CustomTheme second = manager.saveCustomTheme(new CustomTheme("same.pkg", "New"));
        assertEquals(1, manager.customThemes.size());
        assertSame(second, manager.findTheme("same.pkg"));
        NetworkTheme network = manager.addNetworkTheme(new NetworkTheme("same.pkg", "Net"));
        assertSame(network, manager.findTheme("same.pkg"));
        assertFalse(manager.isInstalled("other.pkg"));
    }

    @Test
    public void folderThemeReadsItsImagesAndColoursAndOwnThemeItsResources() throws Exception {
        NetworkTheme theme = new NetworkTheme("pack.pkg", "Pack");
        theme.dir = folder.getRoot();
        // The preview file is a copy of the app's own icon image under the name
        // keyboard_preview.png. No icon file is placed, and getIconDrawable is expected to give
        // null.
        Files.copy(Paths.get("src/main/res/drawable/ic_icon.png"), new File(theme.dir, "keyboard_preview.png").toPath());
        theme.colors.put("colorSuggested", 0xFF00FF00);
        assertNotNull(theme.getPreviewDrawable("keyboard_preview"));
        assertNull(theme.getIconDrawable());
        assertEquals(0xFF00FF00, theme.getColor("colorSuggested", 0));
        // A missing colour key falls back to the default passed in, 7 here.
        assertEquals(7, theme.getColor("missing", 7));

        assertNotNull(manager.ownTheme.getPreviewDrawable("keyboard_preview"));
        assertNull(manager.ownTheme.getDrawable("no_such_image"));
    }

    @Test
    public void applyingTellsListenersAndDropsCachedImages() {
        AtomicInteger changes = new AtomicInteger();
        // Counts each notice; only the applyTheme made while the listener is registered counts, so
        // the total is 1.
        ThemeNotifier.ThemeListener listener = changes::incrementAndGet;
        manager.addThemeListener(listener);
        assertNotNull(manager.getImage("keyboard_preview"));
        manager.applyTheme(new CustomTheme("blank.pkg", "Blank"));
        assertNull(manager.getImage("keyboard_preview"));
        manager.unregister(listener);
        manager.applyTheme(manager.ownTheme);
        assertEquals(1, changes.get());
    }
}
