/*
 * Declares an empty final class with no fields or methods.
 */
package marketplace.x.cod;

public final class MyApplication_ComponentTreeDeps {
}
