/*
 * Declares an empty class with no fields, methods or constructor parameters.
 */
package marketplace.x.cod.comment.model

class `CommentListResponse$$ExternalSyntheticBackport0`
