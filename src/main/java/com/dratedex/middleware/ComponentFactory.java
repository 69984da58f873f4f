/*
 * Loads a map from plugin type numbers to class names out of an XML asset, then builds objects of
 * those classes by reflection. init must run first, because initApplication and initPlugin only
 * read the map it fills. initApplication builds type 0 with a no-argument constructor. initPlugin
 * instead looks up a constructor taking an Activity and passes it the Activity held by YW. The
 * reflection exceptions it catches are logged and give a null result, so callers test for null.
 */
package com.dratedex.middleware;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ComponentFactory {
    /**
     * Asset file name; it must sit at the top level of assets, since isExistFile only lists the
     * root.
     */
    private final String pluginName = "plugin_config.xml";
    /**
     * Maps a type number to a fully qualified class name; getPluginsinfo fills it and the other
     * methods only read it.
     */
    private Map<Integer, String> plugins;

    private static ComponentFactory instance;

    private ComponentFactory() {
        plugins = new HashMap<Integer, String>();
    }

    /**
     * Lazily creates one shared instance, so YWApplication and YW read the same map entries.
     */
    public static ComponentFactory getInstance() {
        if (instance == null) {
            instance = new ComponentFactory();
        }
        return instance;
    }

    /*
     * 初始化，加载本地化信息
     */
    public void init(Context context) {
        // A missing config file leaves the map empty, so every later lookup returns null.
        if (!isExistFile(pluginName, context)) {
            Log.d("com_init", "指定的配置文件不存在");
            return;
        }
        getPluginsinfo(context);
    }

    /*
     * 初始化Application
     */
    public Object initApplication() {
        Object component = null;
        // Key 0 is used for the Application class; YW asks for plugin types 1 to 3.
        String name = plugins.get(0);
        if (("").equals(name) || name == null) {
            YWLog.d("Com_initApplication", "name为空，未配置插件路劲");
            return component;
        }
        Class<?> locClass;
        try {
            locClass = Class.forName(name);
            if (locClass != null) {
                // newInstance needs an accessible no-argument constructor; otherwise it throws one
                // of the exceptions caught below and null is returned.
                component = locClass.newInstance();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Log.e("Com_initApplication", "Application ClassNotFoundException");
        } catch (InstantiationException e) {
            e.printStackTrace();
            Log.e("Com_initApplication", "Application InstantiationException");
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            Log.e("Com_initApplication", "Application IllegalAccessException");
        }
        return component;

    }

    /**
     * 通过反射初始化插件
     *
     * @param type 用来区分插件类型
     */
    public Object initPlugin(int type) {
        Object component = null;
        String name = plugins.get(type);
        if (("").equals(name) || name == null) {
            YWLog.d("Com_initPlugin", "name为空，未配置插件路劲");
            return component;
        }
        Class<?> locClass;
        try {
            locClass = Class.forName(name);
            if (locClass != null) {
                System.out.println("locClass不为空");
                // Each call builds a fresh instance. The Activity argument is whatever YW.initSDK
                // stored, so it is null if initSDK has not run yet.
                component = locClass.getDeclaredConstructor(Activity.class).newInstance(YW.getInstance().getContext());
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Log.e("Com_initPlugin", "Plugin ClassNotFoundException");
        } catch (InstantiationException e) {
            e.printStackTrace();
            Log.e("Com_initPlugin", "Plugin InstantiationException");
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            Log.e("Com_initPlugin", "Plugin IllegalAccessException");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Log.e("Com_initPlugin", "Plugin IllegalArgumentException");
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            Log.e("Com_initPlugin", "Plugin InvocationTargetException");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            Log.e("Com_initPlugin", "Plugin NoSuchMethodException");
        }
        return component;
    }

    /**
     * 解析XML文件
     */
    public void getPluginsinfo(Context context) {

        InputStream fis = null;
        try {
            fis = context.getAssets().open(pluginName);
            if (fis == null) {
                YWLog.d("Com_getPluginsinfo", "路劲配置文件不存在");
                return;
            }
            XmlPullParser parser = Xml.newPullParser();
            // The parser is told the stream is GBK-encoded.
            parser.setInput(fis, "GBK");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String tag = parser.getName();
                        if ("plugin".equals(tag)) {
                            // Attributes are read by position, not by name: the first is the class
                            // name and the second the type, so their order in the tag matters. For
                            // example, a plugin tag whose attributes are, in order, p.User and 1
                            // maps 1 to p.User. A non-numeric second attribute throws
                            // NumberFormatException, which none of the catches here handle.
                            String name = parser.getAttributeValue(0);
                            int type = Integer.parseInt(parser.getAttributeValue(1));
                            // The first entry for a type wins. Later tags with the same type are
                            // ignored, including those read when init runs again.
                            if (!plugins.containsKey(type)) {
                                plugins.put(type, name);
                            }
                        }
                        break;

                    default:
                        break;
                }
                eventType = parser.next();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("Com_getPluginsinfo", "IOException");
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            Log.e("Com_getPluginsinfo", "XmlPullParserException");
        } finally {
            if (fis != null)
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * 判读指定路劲资源是否存在
     *
     * @param fileName 资源分件名
     */
    private boolean isExistFile(String fileName, Context context) {
        boolean existFile = false;
        try {
            // Only the root of assets is listed; an IOException is logged and reported as not
            // found.
            String[] files = context.getAssets().list("");
            for (String file : files) {
                if (fileName.equals(file)) {
                    existFile = true;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("Com_isExistFile", "IOException");
        }

        return existFile;
    }

}
