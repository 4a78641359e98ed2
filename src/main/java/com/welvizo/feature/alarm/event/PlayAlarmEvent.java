/*
 * Carries no data; only its type matters when it is posted on the Otto bus.
 */
package com.welvizo.feature.alarm.event;

public class PlayAlarmEvent {}
