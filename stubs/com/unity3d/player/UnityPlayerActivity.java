// Stand-in for the Unity engine's player activity: shows the game view.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceView;
import com.Misalor.MclarenDriftSimulator.R;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here the content is a plain SurfaceView with an id and description from the app's
        // resources, whereas Unity's activity shows its own UnityPlayer view, which runs the
        // engine.
        var view = new SurfaceView(this);
        view.setId(R.id.unitySurfaceView);
        view.setContentDescription(getString(R.string.game_view_content_description));
        setContentView(view);
    }
}
