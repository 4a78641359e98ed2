package com.welvizo.feature.importantrecord.event;

/** 滑动事件*/
public class ScrollEvent {
}
