/*
 * Screen that hosts a CypherFragment in its content container. It passes the intent's "hasCypher"
 * extra, defaulting to false, into the fragment.
 */
package com.welvizo.feature.cypher;

import android.os.Bundle;

import com.welvizo.R;
import com.welvizo.feature.YsxySecondActivity;

/**
 * Cypher界面
 */

public class CypherActivity extends YsxySecondActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cypher_activity);
        putCypherFragment();
    }

    private void putCypherFragment() {
        // A fragment is added only when none is found, so recreating the activity does not add a
        // second copy.
        if (findFragment(CypherFragment.class) == null) {
            putFragment(
                R.id.cypher_viewgroup_content,
                    CypherFragment.newInstance(getIntent().getBooleanExtra("hasCypher", false)),false);
        }
    }
}
