/*
 * Produces CommentViewModel instances for Dagger. Each time get() runs, it asks the stored
 * provider for a PostCommentUseCase and passes it to the constructor. Both create overloads reach
 * the same constructor, and the javax.inject one first adapts its provider with
 * Providers.asDaggerProvider.
 */
package marketplace.x.cod.comment.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CommentViewModel_Factory implements Factory<CommentViewModel> {
    private final Provider<PostCommentUseCase> postCommentUseCaseProvider;

    public CommentViewModel_Factory(Provider<PostCommentUseCase> postCommentUseCaseProvider) {
        this.postCommentUseCaseProvider = postCommentUseCaseProvider;
    }

    @Override
    public CommentViewModel get() {
        return newInstance(postCommentUseCaseProvider.get());
    }

    public static CommentViewModel_Factory create(javax.inject.Provider<PostCommentUseCase> postCommentUseCaseProvider) {
        return new CommentViewModel_Factory(Providers.asDaggerProvider(postCommentUseCaseProvider));
    }

    public static CommentViewModel_Factory create(Provider<PostCommentUseCase> postCommentUseCaseProvider) {
        return new CommentViewModel_Factory(postCommentUseCaseProvider);
    }

    /**
     * Skips the provider entirely, for callers that already hold a use case; get() also routes
     * through this method.
     */
    public static CommentViewModel newInstance(PostCommentUseCase postCommentUseCase) {
        return new CommentViewModel(postCommentUseCase);
    }
}
