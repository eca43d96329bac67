/*
 * Renders a QA form as one column: a top bar whose back icon calls the callbacks' back handler, a
 * labelled single-line field and an Open button. The typed id lives in remembered state, so it
 * survives recomposition. Each keystroke replaces the id and redraws the field and the button.
 */
package co.sylavik.app.ui.screen.setting.qa.zentetor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import qatest.QaTestCallbacks

/**
 * QA screen of QaTestZenteTorActivity: the tester types a paged-content id and opens it (the
 * activity starts ZenteTorActivity in QA_TEXT_INPUT mode with it). The id is trimmed, and the
 * open button stays disabled while it is blank.
 */
@Composable
fun QaTestZenteTor(callbacks: QaTestCallbacks) {
    // The id starts empty, so the Open button is disabled on first display.
    var contentId by remember { mutableStateOf("") }
    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text("Paged content QA") },
            navigationIcon = {
                IconButton(onClick = callbacks.onBackPressed) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                }
            }
        )
        Text("Content id", modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp))
        // BasicTextField draws no border or hint, so the Text above is its only label.
        BasicTextField(
            value = contentId,
            onValueChange = { contentId = it },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            singleLine = true
        )
        // The button is enabled only when the id has a non-whitespace character. For example, "  "
        // keeps it off, while " ab12 " enables it and passes "ab12".
        Button(
            onClick = { callbacks.onClickZenteTor(contentId.trim()) },
            modifier = Modifier.padding(horizontal = 16.dp),
            enabled = contentId.isNotBlank()
        ) {
            Text("Open")
        }
    }
}
