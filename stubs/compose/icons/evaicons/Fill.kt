// Stand-in for the EvaIcons "Fill" group of the compose-icons library, which is not served on Maven
// Central. As in the library, `import compose.icons.evaicons.Fill` brings in the property that
// makes `EvaIcons.Fill` usable; the icons are extension properties on FillGroup.
package compose.icons.evaicons

import compose.icons.EvaIcons

object FillGroup

val EvaIcons.Fill: FillGroup
    get() = FillGroup
