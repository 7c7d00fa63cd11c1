// Stand-in for xUtils 2 (com.lidroid.xutils; not served on Maven Central): fills @ViewInject fields and
// binds @OnClick / @OnItemClick methods by reflection.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {

    private interface Finder {
        View find(int id);
    }

    public static void inject(final Activity activity) {
        injectObject(activity, activity.getClass(), new Finder() {
            public View find(int id) {
                return activity.findViewById(id);
            }
        });
    }

    public static void inject(Object handler, final View view) {
        injectObject(handler, handler.getClass(), new Finder() {
            public View find(int id) {
                return view.findViewById(id);
            }
        });
    }

    private static void injectObject(final Object handler, Class<?> type, Finder finder) {
        for (Class<?> c = type; c != null && c != Object.class && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) continue;
                View v = finder.find(inject.value());
                if (v == null) continue;
                try {
                    field.setAccessible(true);
                    field.set(handler, v);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            // Only @ViewInject fields and @OnClick and @OnItemClick methods are bound in this
            // stub; xUtils 2 also binds other event annotations, such as @OnLongClick.
            for (final Method method : c.getDeclaredMethods()) {
                method.setAccessible(true);
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick != null) {
                    for (int id : onClick.value()) {
                        View v = finder.find(id);
                        if (v == null) continue;
                        v.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                call(method, handler, view);
                            }
                        });
                    }
                }
                OnItemClick onItemClick = method.getAnnotation(OnItemClick.class);
                if (onItemClick != null) {
                    for (int id : onItemClick.value()) {
                        View v = finder.find(id);
                        if (!(v instanceof AdapterView)) continue;
                        ((AdapterView<?>) v).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                call(method, handler, parent, view, position, id);
                            }
                        });
                    }
                }
            }
        }
    }

    private static void call(Method method, Object handler, Object... args) {
        try {
            method.invoke(handler, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof Error) throw (Error) t;
            throw new IllegalStateException(t);
        }
    }
}
