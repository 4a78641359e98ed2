package com.welvizo.feature.main;

/**
 * Listed in ApplicationModule's injects; it binds no view and has nothing to inject.
 */
public class MainViewHolder {
}
