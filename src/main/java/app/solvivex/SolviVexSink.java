/*
 * Abstract presenter bound to ScreenNamed through BasePresenter. It declares two ways to store a
 * keyed list of selected SolviVexDataConfig answers, the second with an extra string.
 */
package app.solvivex;

import co.sylavik.shared.data.solvivex.SolviVexDataConfig;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import java.util.ArrayList;

public abstract class SolviVexSink extends BasePresenter<ScreenNamed> {

    public abstract void saveInterests(String dataconfig, ArrayList<SolviVexDataConfig> interests);

    public abstract void saveInterestsWithExtra(String questionAnswerKey, String extra, ArrayList<SolviVexDataConfig> selectedAnswers);

}
