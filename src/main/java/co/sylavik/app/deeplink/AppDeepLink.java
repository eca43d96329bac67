package co.sylavik.app.deeplink;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the screen, or the static method that builds its intent, that an app deep link opens,
 * with the link paths it answers (e.g. "circles/feed/{circleId}").
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface AppDeepLink {

    String[] value();
}
