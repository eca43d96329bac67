package remotecontent;

import app.content.sync.ContentRemoteApi;
import app.content5.QuizModelBase;
import app.repository.UidEntityRepository;

/**
 * The remote content a quiz or paged-content provider reads from: the content API it is built
 * with (app.congrat.scenes.ComponentProvider builds it; RemoteZenteTorProvider keeps it) and the
 * quizzes the content sync stored from it.
 */
public final class RemoteContentSource {
    public final ContentRemoteApi remoteApi;
    public final UidEntityRepository quizRepository;

    public RemoteContentSource(ContentRemoteApi remoteApi) {
        this(remoteApi, null);
    }

    public RemoteContentSource(ContentRemoteApi remoteApi, UidEntityRepository quizRepository) {
        this.remoteApi = remoteApi;
        this.quizRepository = quizRepository;
    }

    /**
     * The quiz with this id whose content RemoteZenteTorProvider parses (app.background2.DispatchCallable
     * 17), or null when none is stored.
     */
    public QuizModelBase fetchZenteTor(String quizId) {
        return quizRepository == null ? null : quizRepository.getQuiz(quizId);
    }
}
