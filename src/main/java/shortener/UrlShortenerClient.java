package shortener;

import app.task.Task2;

/**
 * The URL shortener that share links go through before they are shared: it completes with the
 * short form of a long link.
 */
public interface UrlShortenerClient {
    Task2<String> shorten(String longUrl);
}
