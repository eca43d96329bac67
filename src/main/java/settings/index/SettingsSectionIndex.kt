/*
 * Bundles the typed keys for looking up section data in an IndexTable, together with the loader
 * that supplies that data. Each key's type pairs a lookup value, such as a category, tag,
 * attribute or date range, with what the lookup yields. byDetail alone yields a single detail
 * value rather than a list of sections. The keys are read-only and are fixed when the object is
 * constructed.
 */
package settings.index

import lookup.IndexTable
import lookup.SourceLoader
import sections.Attribute
import sections.Category
import sections.DateRange
import sections.Kind
import sections.Mode
import sections.Scope
import sections.Section
import sections.SectionType
import sections.Tag

/**
 * Holds the lookup keys for section data. [byStatus], [byGroup], [byRegion] and
 * [byPriority] are never set by the constructor and stay null.
 */
open class SettingsSectionIndex(
    val sourceLoader: SourceLoader,
    byStatusUnused: IndexTable.Key<Tag, List<Section>>?,
    val byCategory: IndexTable.Key<Category, List<Section>>,
    val byType: IndexTable.Key<SectionType, List<Section>>,
    val byTag: IndexTable.Key<Tag, List<Section>>,
    val byOwner: IndexTable.Key<Attribute, List<Section>>,
    val byState: IndexTable.Key<Attribute, List<Section>>,
    val byLevel: IndexTable.Key<Attribute, List<Section>>,
    val byDate: IndexTable.Key<DateRange, List<Section>>,
    val byDetail: IndexTable.Key<Attribute, Section.Detail.Value>,
    val byKind: IndexTable.Key<Kind, List<Section>>,
    val byScope: IndexTable.Key<Scope, List<Section>>,
    val byMode: IndexTable.Key<Mode, List<Section>>,
) {
    /**
     * Callers must null-check these four keys, unlike the non-null keys taken by the constructor.
     */
    val byStatus: IndexTable.Key<Tag, List<Section>>? = null
    val byGroup: IndexTable.Key<Attribute, List<Section>>? = null
    val byRegion: IndexTable.Key<Attribute, List<Section>>? = null
    val byPriority: IndexTable.Key<Attribute, List<Section>>? = null
}
