package com.welvizo.feature.login;

/** 登陆成功，触发此事件*/
public class StartMainEvent {
}
