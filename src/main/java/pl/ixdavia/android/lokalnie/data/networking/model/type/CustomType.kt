/*
 * Maps four GraphQL custom scalar names to the class names that Apollo's ScalarType contract asks
 * for. Each constant overrides both abstract methods, so typeName gives the schema name and
 * className the target class.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo.api.ScalarType

/**
 * The custom types.
 */
enum class CustomType: ScalarType {
    /**
     * The "BinaryId" custom type.
     */
    BINARYID {
        override fun className(): String {
            // BinaryId and CropOptionsString map only to kotlin.Any, with no narrower class.
            return "kotlin.Any"
        }

        override fun typeName(): String {
            return "BinaryId"
        }
    },

    /**
     * The "CropOptionsString" custom type.
     */
    CROPOPTIONSSTRING {
        override fun className(): String {
            return "kotlin.Any"
        }

        override fun typeName(): String {
            return "CropOptionsString"
        }
    },

    /**
     * The "DateTime" custom type.
     */
    DATETIME {
        override fun className(): String {
            return "java.time.OffsetDateTime"
        }

        override fun typeName(): String {
            return "DateTime"
        }
    },

    /**
     * The "ID" custom type.
     */
    ID {
        override fun className(): String {
            return "kotlin.String"
        }

        override fun typeName(): String {
            return "ID"
        }
    },
    /**
     * The semicolon ends the constant list, which Kotlin requires before the enum declares its own
     * members.
     */
    ;

    abstract override fun className(): String

    abstract override fun typeName(): String
}
