package security

import org.junit.Assert.assertFalse
import org.junit.Test

class IntegrityCheckerTest {
    @Test
    fun noModelMeansNoDetection() {
        // No integrity model has been downloaded, so the engine predicts nothing and the label is "none".
        assertFalse(IntegrityChecker.checkIntegrity("com.example.app"))
    }
}
