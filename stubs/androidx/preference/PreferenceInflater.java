// Stand-in for androidx.preference.PreferenceInflater: builds preferences from a preferences XML
// file. A tag without a dot names a class of androidx.preference, any other a class of its own;
// each is made with its (Context, AttributeSet) constructor. c(parser, root) is inflate: the
// file's root group is returned (or root, when given, takes the file's preferences).
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.lang.reflect.Constructor;

public class PreferenceInflater {
    private final Context context;
    private final f_2 manager;

    public PreferenceInflater(Context context, f_2 preferenceManager) {
        this.context = context;
        this.manager = preferenceManager;
    }

    public Preference inflate(XmlPullParser parser, PreferenceGroup root) {
        return c(parser, root);
    }

    public PreferenceGroup c(XmlPullParser parser, PreferenceGroup root) {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        try {
            int type;
            do {
                type = parser.next();
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
            if (type != XmlPullParser.START_TAG) {
                throw new InflateException(parser.getPositionDescription() + ": No start tag found!");
            }
            Preference xmlRoot = create(parser.getName(), attrs);
            if (!(xmlRoot instanceof PreferenceGroup)) {
                throw new InflateException(parser.getPositionDescription() + ": root is not a PreferenceGroup");
            }
            PreferenceGroup group = root != null ? root : (PreferenceGroup) xmlRoot;
            if (root == null) {
                group.n(manager);
            }
            children(parser, group, attrs);
            return group;
        } catch (XmlPullParserException | IOException e) {
            InflateException ex = new InflateException(e.getMessage());
            ex.initCause(e);
            throw ex;
        }
    }

    private void children(XmlPullParser parser, Preference parent, AttributeSet attrs)
            throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            Preference item = create(parser.getName(), attrs);
            if (parent instanceof PreferenceGroup) {
                ((PreferenceGroup) parent).C(item);
            }
            children(parser, item, attrs);
        }
    }

    private Preference create(String name, AttributeSet attrs) {
        String className = name.indexOf('.') < 0 ? "androidx.preference." + name : name;
        try {
            Class<?> cls = Class.forName(className, true, context.getClassLoader());
            Constructor<?> constructor = cls.getConstructor(Context.class, AttributeSet.class);
            return (Preference) constructor.newInstance(context, attrs);
        } catch (ReflectiveOperationException | ClassCastException e) {
            InflateException ex = new InflateException(attrs.getPositionDescription() + ": Error inflating class " + className);
            ex.initCause(e);
            throw ex;
        }
    }
}
