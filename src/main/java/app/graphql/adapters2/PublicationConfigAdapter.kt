/*
 * Maps the publication packages data of a SyvoZaQuery between JSON and PublicationPackagesData.
 * The data has a required hidden flag, an optional untyped default package and an optional list of
 * package objects. Reading and writing use the same adapter for each field, so each field keeps
 * its nullability in both directions.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Optional
import app.graphql2.SyvoZaQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PublicationConfigAdapter: Adapter<SyvoZaQuery.PublicationPackagesData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):  SyvoZaQuery.PublicationPackagesData {
        var _hidden: Boolean? = null
        var _defaultPublicationPackage: Any? = null
        var _publicationPackagesV2: List<SyvoZaQuery.PublicationPackagesV2?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _hidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // NullableAnyAdapter accepts any JSON value, so the default package may be a
                // string, a number, an object or null.
                1 -> _defaultPublicationPackage = NullableAnyAdapter.fromJson(reader,customScalarAdapters)
                // From the outside in: the field may be null; otherwise it is an array whose
                // elements may be null; otherwise each element is an object read by
                // PackageAdapter. obj() without true does not buffer these objects.
                2 -> _publicationPackagesV2 =
                    PackageAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only hidden is required and throws a NullPointerException if absent; the other two
        // fields stay null when missing.
        return SyvoZaQuery.PublicationPackagesData(
            hidden =_hidden!!,
            defaultPublicationPackage = _defaultPublicationPackage,
            publicationPackagesV2 = _publicationPackagesV2
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SyvoZaQuery.PublicationPackagesData
    ) {
        writer.name("hidden")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hidden)
        writer.name("defaultPublicationPackage")
        NullableAnyAdapter.toJson(writer, customScalarAdapters,value.defaultPublicationPackage)
        writer.name("publicationPackagesV2")
        // A null list is written as JSON null, and null elements are written as null inside the
        // array.
        PackageAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,value.publicationPackagesV2 )
    }

    private val RESPONSE_NAMES = listOf("hidden", "defaultPublicationPackage", "publicationPackagesV2")

}
