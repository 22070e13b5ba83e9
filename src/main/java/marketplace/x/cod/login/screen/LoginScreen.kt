/*
 * Shows a login and sign-up form inside a modal bottom sheet and reflects AuthViewModel's state in
 * it. Typed characters are filtered into local username and password state. Each username change
 * is also pushed to the view model, and the main button sends the credentials plus the mode flag
 * to model.login. loginState drives a progress spinner and failure toasts through a
 * LaunchedEffect, while nameState supplies the username check shown in sign-up mode. SetujuPrivasi
 * draws the consent checkbox, whose state LoginScreen owns, and terms links that navigate to a
 * WebView route.
 */
package marketplace.x.cod.login.screen

import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import compose.icons.EvaIcons
import compose.icons.evaicons.Fill
import compose.icons.evaicons.fill.CheckmarkSquare
import compose.icons.evaicons.fill.Eye
import compose.icons.evaicons.fill.EyeOff
import compose.icons.evaicons.fill.Square
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import marketplace.x.cod.login.data.AuthViewModel
import marketplace.x.cod.navigation.Screen
import marketplace.x.cod.utils.AppConstant
import marketplace.x.cod.utils.VoTombolBesar
import marketplace.x.cod.utils.HasilData

/**
 * The caller supplies sheetState and onDismiss, and only the sheet's own dismiss request calls
 * onDismiss, so the caller controls when the sheet closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginScreen(
    navController: NavController,
    onDismiss: () -> Unit,
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    model: AuthViewModel = hiltViewModel(),
) {
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var passwordVisible by remember { mutableStateOf(false) }
    // false is login mode and true is sign-up mode. The flag picks the button and toggle texts,
    // decides whether the username check is shown and required, and is passed to model.login.
    var actionType by remember { mutableStateOf(false) } // Login vs Daftar
    // Starts true, so the consent box is pre-checked; unchecking it disables the main button.
    var setuju by remember { mutableStateOf(true) }

    // cekUser must expose message and success; it matters only in sign-up mode.
    val cekUser by model.nameState.collectAsState()
    // authState can be null, which the when below handles as its own case.
    val authState by model.loginState.collectAsState()

    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()

    // State untuk menampilkan loading dialog
    var showLoadingDialog by remember { mutableStateOf(false) }

    // Scroll ke atas setiap kali username atau password berubah
    LaunchedEffect(username, password) {
        // Because the effect is keyed on both fields, each keystroke cancels any running scroll
        // and starts a new one; it also runs once on first composition.
        scrollState.animateScrollTo(0)
    }

    // --- LOGIKA HASIL LOGIN ---
    LaunchedEffect(authState) {
        // Only Loading turns the spinner on; Failure, Success (after a delay) and any other
        // HasilData subtype turn it off.
        when (val state = authState) {
            is HasilData.Success -> {
                // This launches in the remembered composition scope rather than the effect's
                // scope, so a later authState change does not cancel the pending hide; the spinner
                // stays for 2000 ms after success.
                coroutineScope.launch {
                    delay(2000)
                    showLoadingDialog = false // Tutup dialog
                }
            }
            is HasilData.Failure -> {
                Log.d("Login gagal", "FAILUR")
                // Falls back to a fixed message when the exception has no message.
                Toast.makeText(context, state.exception.message ?: "Terjadi kesalahan", Toast.LENGTH_SHORT).show()
                showLoadingDialog = false
            }
            is HasilData.Loading -> {
                showLoadingDialog = true
            }
            // A null state leaves showLoadingDialog unchanged.
            null -> {}
            else -> {
                showLoadingDialog = false
            }
        }
    }

    // Shared by both fields: indicator lines are transparent, so only the container colour shows
    // focus.
    val textFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerLow,
        unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainerLowest,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
    )
    val roundedShape = RoundedCornerShape(16.dp)
    val doneKeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
    // Done only hides the keyboard; it does not submit the form.
    val doneKeyboardActions = KeyboardActions(onDone = { keyboardController?.hide() })


    // The empty dragHandle lambda replaces the default handle with nothing.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        dragHandle = { }
    ) {
        Box(
            modifier = modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center // Agar konten rata tengah
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .verticalScroll(scrollState)
                        .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // Below, the username is lowercased, stripped to letters, digits, '_' and '.', and
                // capped at 30 characters. "John.Doe!" becomes "john.doe". isLetterOrDigit also
                // accepts non-ASCII letters. The filtered value, not the raw input, is sent to
                // model.setUsername.
                Spacer(Modifier.height(80.dp))

                // TextField Username
                TextField(
                    value = username,
                    onValueChange = { nextStr ->
                        username =
                            nextStr
                                .lowercase()
                                .filter { it.isLetterOrDigit() || it == '_' || it == '.' }
                                .take(30)
                        model.setUsername(username)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Username") },
                    keyboardOptions = doneKeyboardOptions,
                    keyboardActions = doneKeyboardActions,
                    shape = roundedShape,
                    colors = textFieldColors,
                )

                // Below, the password keeps only letters, digits, '@' and '$' and is capped at 12
                // characters, so "ab#cd@12" becomes "abcd@12". It is not sent to the view model
                // until the button is pressed.
                Spacer(Modifier.height(10.dp))

                // TextField Password
                TextField(
                    value = password,
                    onValueChange = {
                        password = it.filter { it.isLetterOrDigit() || it == '@' || it == '$' }.take(12)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Password") },
                    trailingIcon = {
                        IconButton(onClick = { passwordVisible = !passwordVisible }) {
                            // Eye means the text is visible, and the tint is muted while the
                            // password is hidden.
                            Icon(if (passwordVisible) EvaIcons.Fill.Eye else EvaIcons.Fill.EyeOff,
                                contentDescription = if (passwordVisible) "Hide password" else "Show password",
                                tint = if(!passwordVisible) MaterialTheme.colorScheme.outline else LocalContentColor.current
                            )
                        }
                    },
                    visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                    keyboardOptions = doneKeyboardOptions,
                    keyboardActions = doneKeyboardActions,
                    shape = roundedShape,
                    colors = textFieldColors
                )

                // Below, the username check message appears only in sign-up mode with a non-empty
                // username, red unless cekUser.success is true.
                Spacer(Modifier.height(20.dp))

                // Status Username (Validasi Real-time)
                if (username.isNotEmpty() && actionType) {
                    Text(
                        text = cekUser.message,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = if (cekUser.success) MaterialTheme.colorScheme.primary else Color.Red
                        )
                    )
                }

                // Tombol Utama (Login / Daftar)
                val isEnabledButton =  username.isNotEmpty() && password.isNotEmpty() && setuju && (!actionType || cekUser.success)

                // isEnabledButton above needs both fields, consent, and a successful username
                // check in sign-up mode only. For example, "ani", "x1", consent on, sign-up mode
                // and a failed check give a disabled button; the same inputs in login mode enable
                // it.
                val textButton = if(actionType) "Buat Akun" else "Login"

                // The click reads the current field values and mode; nothing here stops repeated
                // taps while a request is Loading.
                VoTombolBesar(
                    title = textButton,
                    onClick = {
                        model.login(username, password, actionType)
                    },
                    enabled = isEnabledButton
                )

                Spacer(Modifier.height(10.dp))

                // Tombol Text Ganti Mode
                TextButton(onClick = { actionType = !actionType }) {
                    // Switching mode keeps the typed username and password.
                    Text(
                        text = if (actionType) "Sudah punya akun? Login di sini"
                        else "Belum punya akun? Daftar di sini",
                    )
                }

                Spacer(Modifier.height(20.dp))

                // The checkbox only reports taps; the toggled value lives in LoginScreen's setuju.
                SetujuPrivasi(
                    navController,
                    setuju,
                    fungsiIconBtn = {
                        setuju = !setuju
                    }
                )

            }

            // Drawn inside the sheet, centred over the form, so the scrim does not hide it.
            if (showLoadingDialog) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Draws the consent checkbox and an annotated sentence with two tappable spans. chek only selects
 * the icon and tint, and the caller flips its own state through fungsiIconBtn.
 */
@Composable
private fun SetujuPrivasi(navController: NavController, chek: Boolean = true, fungsiIconBtn: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = { fungsiIconBtn() }) {
            Icon(
                imageVector = if (chek) EvaIcons.Fill.CheckmarkSquare else EvaIcons.Fill.Square,
                contentDescription = "chek",
                modifier = Modifier.size(24.dp),
                tint = if (chek) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
            )
        }
        // Each pushStringAnnotation is closed by pop, so only the styled link words carry a tag
        // and the joining text stays untagged.
        val annotatedText = buildAnnotatedString {
            append("Dengan daftar atau login, saya menyetujui ")
            // The annotation value here is only printed on click; the navigation target comes from
            // AppConstant.
            pushStringAnnotation(tag = "PRIVACY", annotation = "https://example.com/privacy")
            withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.W500)) {
                append("Kebijakan Privasi")
            }
            pop()
            append(" dan ")
            pushStringAnnotation(tag = "TERMS", annotation = "https://example.com/terms")
            withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.W500)) {
                append("Kebijakan Pengguna")
            }
            pop()

        }
        // A zero-length range at the tapped offset returns only the annotations covering that
        // character, so taps outside both link spans do nothing.
        ClickableText(
            text = annotatedText,
            style = MaterialTheme.typography.bodySmall.copy(
                color = MaterialTheme.colorScheme.outline
            ),
            onClick = { offset ->
                // Check Privasi
                annotatedText.getStringAnnotations(tag = "PRIVACY", start = offset, end = offset)
                    .firstOrNull()?.let { annotation ->
                        println("Klik kebijakan privasi: ${annotation.item}")
                        // launchSingleTop stops repeated taps from stacking copies of the same
                        // WebView destination on top of the back stack.
                        navController.navigate(Screen.WebView.createRoute("Kebijakan Privasi", AppConstant.URL_KEBIJAKAN_PRIVASI)) { launchSingleTop = true
                        }
                    }

                // Check Terms
                annotatedText.getStringAnnotations(tag = "TERMS", start = offset, end = offset)
                    .firstOrNull()?.let { annotation ->
                        println("Klik kebijakan pengguna: ${annotation.item}")
                        // Works the same as the privacy link, with its own title and AppConstant
                        // URL.
                        navController.navigate(Screen.WebView.createRoute("Kebijakan Pengguna", AppConstant.URL_KEBIJAKAN_PENGGUNA)) { launchSingleTop = true }
                    }
            }
        )

    }
}
