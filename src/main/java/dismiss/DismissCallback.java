package dismiss;

import app.function.Mapper;

import co.sylavik.shared.feature.mirivex.MiriVexHandler;

/**
 * Recovery for a failed condition evaluation run through Attempt (kind 4: a floating asset's dismiss
 * condition). The failure is rethrown as the handler's exception, with the
 * original error as its cause.
 */
public final class DismissCallback implements Mapper<Throwable, Boolean> {
    public final String condition;
    public final int kind;

    public DismissCallback(String condition, int kind) {
        this.condition = condition;
        this.kind = kind;
    }

    @Override
    public final Boolean apply(Throwable error) {
        switch (kind) {
            case 4:
                MiriVexHandler.MiriVexHandlerException exception = new MiriVexHandler.MiriVexHandlerException();
                exception.initCause(error);
                throw exception;
            default:
                throw new IllegalStateException("Unknown recovery kind " + kind);
        }
    }
}
