/*
 * Runs Robolectric tests against the packaged Android app, checking what the manifest and
 * resources declare rather than any game logic. One test starts the launcher activity from the
 * manifest's launch intent and checks its title and game view. The others check that resource ids
 * map back to their names, the application entries in the manifest, the translucent theme variant,
 * and the ad attributes. All tests share one application context from Robolectric's runtime.
 */
package com.Misalor.MclarenDriftSimulator;

import static org.junit.Assert.*;

import android.content.pm.PackageManager;
import com.unity3d.player.UnityPlayerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final android.app.Application context = RuntimeEnvironment.getApplication();

    @Test
    public void start() {
        var launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        var game = Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup().get();
        // The launch intent resolves to this activity only if the manifest marks it as the
        // launcher entry.
        assertEquals(game.getComponentName(), launch.getComponent());
        assertEquals("Mclaren Drift Simulator", game.getTitle());
        assertEquals("Game view", game.findViewById(R.id.unitySurfaceView).getContentDescription());
    }

    @Test
    public void idsOfBothClassesNameTheirResources() throws Exception {
        for (var r : new Class<?>[] {R.class, com.unity3d.ads.R.class}) {
            for (var type : r.getClasses()) {
                // The styleable class is skipped because it holds int arrays and attribute indexes
                // (as AdsAttrs and AdsAttrs_adSize are used below), not resource ids.
                if (!type.getSimpleName().equals("styleable")) for (var f : type.getFields()) {
                    // Dots become underscores because R field names cannot contain them: the style
                    // UnityThemeSelector.Translucent gives the name
                    // "pkg:style/UnityThemeSelector.Translucent", which becomes
                    // "style/UnityThemeSelector_Translucent" to match its field.
                    assertEquals(type.getSimpleName() + "/" + f.getName(), context.getResources()
                            .getResourceName(f.getInt(null)).split(":")[1].replace('.', '_'));
                }
            }
        }
    }

    @Test
    public void manifest() throws Exception {
        var app = context.getPackageManager().getApplicationInfo(
                context.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals(R.string.app_name, app.labelRes);
        assertEquals(R.mipmap.app_icon, app.icon);
        assertEquals(R.mipmap.app_icon_round, app.roundIconRes);
        assertEquals(R.drawable.app_banner, app.banner);
        assertEquals(R.style.UnityThemeSelector, app.theme);
        assertEquals(1, app.metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void translucentTheme() {
        int[] attr = {android.R.attr.windowIsTranslucent};
        // The default false means a theme that leaves the attribute out also counts as not
        // translucent.
        assertTrue(context.obtainStyledAttributes(R.style.UnityThemeSelector_Translucent, attr).getBoolean(0, false));
        assertFalse(context.obtainStyledAttributes(R.style.UnityThemeSelector, attr).getBoolean(0, false));
    }

    @Test
    public void adsAttrs() {
        var a = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "a").addAttribute(R.attr.adUnitId, "b").build(), R.styleable.AdsAttrs);
        assertEquals("a", a.getString(R.styleable.AdsAttrs_adSize));
        // adSizes was never set in the attribute set, so it reads as null.
        assertNull(a.getString(R.styleable.AdsAttrs_adSizes));
        assertEquals("b", a.getString(R.styleable.AdsAttrs_adUnitId));
    }
}
