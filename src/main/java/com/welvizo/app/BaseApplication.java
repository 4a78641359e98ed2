package com.welvizo.app;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;

import com.google.common.collect.ObjectArrays;
import com.welvizo.network.NetworkModule;

import dagger.ObjectGraph;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseApplication extends Application implements ComponentCallbacks2 {
	/**
	 * Static list, newest first; weak references let finished activities be collected, leaving
	 * empty entries until removed.
	 */
	private static List<WeakReference<Activity>> activitys=new ArrayList<WeakReference<Activity>>();
	private ObjectGraph	mApplicationGraph;
	
	public void setApplicationGraph(ObjectGraph applicationGraph){
		this.mApplicationGraph = applicationGraph;
	}

	public static BaseApplication get(Context context) {
		return (BaseApplication) context.getApplicationContext();
	}

	private void initObjectGraph() {
		Object[] modules = new Object[] {
			new ApplicationModule(this),
			new NetworkModule()
		};
		
		// Subclass modules follow the two base modules; Object.class sets the element type of the
		// joined array.
		mApplicationGraph = ObjectGraph.create(ObjectArrays.concat(modules,getModules(), Object.class));

		mApplicationGraph.inject(this);
	}

	public ObjectGraph getApplicationGraph() {
		return mApplicationGraph;
	}

	protected Object[] getModules() {
		return new Object[] {};
	}

	public void inject(Object o) {
		mApplicationGraph.inject(o);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initObjectGraph();
	}
	
	/**
	 * 向栈中添加一个activity
	 */
	public void addActivity(Activity act) {
		// Inserted at the front so iteration visits the newest activity first.
		activitys.add(0, new WeakReference<Activity>(act));
	}
	
	/**
	 * 关闭所有activity
	 */
	public void closeAllActivitys() {
		for (WeakReference<Activity> weakRefAct : activitys) {
			Activity act = weakRefAct.get();
			if(act != null && !act.isFinishing())
			act.finish();
		}
	}
	
	/**
	 * 移除activity
	 */
	public void removeActivity(Activity activity){
		// WeakReference 不重写 equals，需按引用的对象查找
		Iterator<WeakReference<Activity>> iterator = activitys.iterator();
		while (iterator.hasNext()) {
			// The loop continues after a match, so duplicate entries are all removed.
			if (iterator.next().get() == activity) {
				iterator.remove();
			}
		}
	}
	
}
