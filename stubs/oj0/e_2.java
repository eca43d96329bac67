// Stand-in for the shipped build's obfuscated name of the reactive library's schedule function: a runs
// an action on a scheduler and gives the subscription.
package oj0;

import io.reactivex.disposables.Disposable;

public interface e_2 {
    Disposable a(Runnable action);
}
