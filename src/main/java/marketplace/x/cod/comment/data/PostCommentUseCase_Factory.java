/*
 * Creates PostCommentUseCase objects for Dagger. On each get(), it reads a CommentRepository from
 * the stored provider and feeds it to the use case constructor. A javax.inject provider passed to
 * create is first adapted with Providers.asDaggerProvider. newInstance builds a use case from a
 * repository the caller already holds.
 */
package marketplace.x.cod.comment.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PostCommentUseCase_Factory implements Factory<PostCommentUseCase> {
    private final Provider<CommentRepository> repositoryProvider;

    public PostCommentUseCase_Factory(Provider<CommentRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PostCommentUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static PostCommentUseCase_Factory create(javax.inject.Provider<CommentRepository> repositoryProvider) {
        return new PostCommentUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
    }

    public static PostCommentUseCase_Factory create(Provider<CommentRepository> repositoryProvider) {
        return new PostCommentUseCase_Factory(repositoryProvider);
    }

    /**
     * get() also ends here, so both entry points construct the use case identically.
     */
    public static PostCommentUseCase newInstance(CommentRepository repository) {
        return new PostCommentUseCase(repository);
    }
}
