/*
 * Screen contract for a program: the full program, start or resume state, summary, empty state and
 * a download progress value.
 */
package app.program;

import app.programmodel.ProgramModel;

import presenter.ScreenNamed;

public interface ProgramView extends ScreenNamed {

    void showProgram(ProgramModel values);
    void showProgress(int progress);
    void showStart(ProgramModel mTrack);
    void showResume(ProgramModel mTrack);
    void showEmpty();
    void showSummary(ProgramModel model);
}
