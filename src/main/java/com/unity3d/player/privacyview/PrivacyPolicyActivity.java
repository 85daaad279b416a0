/*
 * Inflates activity_privacy_policy and keeps no state. The test checks that its
 * privacy_policy_text view shows the privacy_policy string.
 */
package com.unity3d.player.privacyview;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.R;

/** Shows the game's privacy policy; Back returns to the game. */
public class PrivacyPolicyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
