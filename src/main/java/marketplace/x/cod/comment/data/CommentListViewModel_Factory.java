/*
 * Builds CommentListViewModel instances for Dagger. Each get() call pulls a GetCommentUseCase from
 * the stored provider and passes it to the view model constructor. The static create overloads
 * wrap either kind of provider, and newInstance lets a caller construct the view model directly
 * from a use case it already holds.
 */
package marketplace.x.cod.comment.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CommentListViewModel_Factory implements Factory<CommentListViewModel> {
    /**
     * The constructor only stores this provider, and get() queries it on every call.
     */
    private final Provider<GetCommentUseCase> getCommentsUseCaseProvider;

    public CommentListViewModel_Factory(Provider<GetCommentUseCase> getCommentsUseCaseProvider) {
        this.getCommentsUseCaseProvider = getCommentsUseCaseProvider;
    }

    @Override
    public CommentListViewModel get() {
        return newInstance(getCommentsUseCaseProvider.get());
    }

    /**
     * This overload accepts a javax.inject provider and adapts it with Providers.asDaggerProvider
     * to the dagger.internal type the constructor takes.
     */
    public static CommentListViewModel_Factory create(javax.inject.Provider<GetCommentUseCase> getCommentsUseCaseProvider) {
        return new CommentListViewModel_Factory(Providers.asDaggerProvider(getCommentsUseCaseProvider));
    }

    public static CommentListViewModel_Factory create(Provider<GetCommentUseCase> getCommentsUseCaseProvider) {
        return new CommentListViewModel_Factory(getCommentsUseCaseProvider);
    }

    public static CommentListViewModel newInstance(GetCommentUseCase getCommentsUseCase) {
        return new CommentListViewModel(getCommentsUseCase);
    }
}
