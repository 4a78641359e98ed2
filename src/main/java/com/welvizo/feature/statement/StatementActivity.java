/*
 * Reuses YsxyActivity's behaviour unchanged under a separate activity class.
 */
package com.welvizo.feature.statement;

import com.welvizo.feature.YsxyActivity;

public class StatementActivity extends YsxyActivity {
}
