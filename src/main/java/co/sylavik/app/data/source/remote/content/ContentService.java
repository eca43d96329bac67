package co.sylavik.app.data.source.remote.content;

import app.task.Task2;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The content backend as ContentApiImpl and the minor-version provider reach it: the shallow
 * listing of a language's content versions at the given URL, keyed by version.
 */
public interface ContentService {
    @GET
    Task2<Map<String, Object>> getMinorVersion(@Url String url);
}
