// Stand-in for the EvaIcons set of the compose-icons library (compose.icons.EvaIcons), which is not
// served on Maven Central. Same shape as the library: an object that icon groups extend.
package compose.icons

object EvaIcons
