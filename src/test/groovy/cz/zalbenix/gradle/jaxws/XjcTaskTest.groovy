/*
 * Runs the example build's xjc task in a separate Gradle process, then checks two generated Java
 * sources for their package and class declarations.
 */
package cz.zalbenix.gradle.jaxws

import org.junit.Test

class XjcTaskTest {
  @Test
  void generatesClassesOfEachSchemaWithItsBinding() {
    def out = new File('example/build/generated')
    // Clearing the output first means the assertions can only pass on files written by this run.
    out.deleteDir()
    assert new ProcessBuilder('gradle', '-p', 'example', 'xjc').inheritIO().start().waitFor() == 0
    assert new File(out, 'generated/Note.java').text.contains('public class Note')
    def order = new File(out, 'example/order/Order.java').text
    assert order.contains('package example.order;')
    assert order.contains('@Deprecated\npublic class Order')
  }
}
