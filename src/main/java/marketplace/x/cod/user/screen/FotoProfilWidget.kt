package marketplace.x.cod.user.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberAsyncImagePainter
import marketplace.x.cod.etc.buildImageRequest

/**
 * Widget yang digunakan untuk menampilkan gambar profil pengguna dalam bentuk lingkaran.
 *
 * Fitur:
 * - Menggunakan `Coil` untuk memuat gambar profil dari URL.
 * - Jika `url` kosong, akan menggunakan gambar default.
 * - Ukuran gambar dapat ditentukan dengan parameter `size` (dalam dp).
 * - Gambar ditampilkan dengan teknik **crop** agar tetap proporsional di dalam lingkaran.
 *
 * @param url URL gambar profil pengguna.
 * @param size Ukuran gambar dalam satuan dp.
 * @param modifier Modifier opsional untuk menyesuaikan tampilan komponen.
 */
@Composable
fun GambarProfil(url: String, size: Int, modifier: Modifier = Modifier) {
    // An empty url falls back to a fixed default avatar, so the circle is never left blank.
    val context = LocalContext.current
    val imageLoader = LocalImageLoader.current // Ambil ImageLoader dari Coil
    val painter = rememberAsyncImagePainter(
        model = buildImageRequest(
            context = context,
            imageUrl = url.ifEmpty { "https://storage.example/avatar/1.jpg" }
        ),
        imageLoader = imageLoader
    )
    // Size is applied before clip, so the circle is cut from a size×size square. Crop fills it
    // without distortion: a 200×100 image at size 48 scales to 96×48 and is trimmed at the sides.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .size(size.dp)
            .clip(CircleShape),
        contentScale = ContentScale.Crop
    )
}

/**
 * Unlike GambarProfil, an empty url is passed on unchanged, with no default image.
 */
@Composable
fun ImageBanner(url: String, modifier: Modifier = Modifier){
    val context = LocalContext.current
    val imageLoader = LocalImageLoader.current // Ambil ImageLoader dari Coil
    val painter = rememberAsyncImagePainter(
        model = buildImageRequest(
            context = context,
            imageUrl = url
        ),
        imageLoader = imageLoader
    )
    // Fit keeps the whole image visible, which may leave empty bands.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.fillMaxSize(),
        contentScale = ContentScale.Fit
    )
}
