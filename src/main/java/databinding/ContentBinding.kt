package databinding

/** fragment_content's binding under the name the content screen's layout listeners use. */
typealias ContentBinding = app.binding2.FragmentContentBinding
