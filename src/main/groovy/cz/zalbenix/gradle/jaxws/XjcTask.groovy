/*
 * Runs the XJC Ant task once for each schema matching '*.xsd' in xsdDir, writing generated Java
 * classes into generatedSources. The XJC task is loaded from the jaxws configuration's classpath,
 * and a matching binding file, when present, is added to that schema's run.
 */
package cz.zalbenix.gradle.jaxws

import org.gradle.api.DefaultTask
import org.gradle.api.file.FileTree
import org.gradle.api.tasks.InputDirectory
import org.gradle.api.tasks.OutputDirectory
import org.gradle.api.tasks.TaskAction

class XjcTask extends DefaultTask {
  String group = 'Web Services'
  String description = 'Generates Java classes from XSD.'

  @InputDirectory
  File xsdDir

  @OutputDirectory
  File generatedSources

  @TaskAction
  def xjc() {
    FileTree xsds = project.fileTree(xsdDir).include('*.xsd')

    generatedSources.mkdirs()

    xsds.visit { xsd ->
      def xsdName = xsd.name - '.xsd'

      // The task definition is repeated for every schema visited.
      ant.taskdef(name: 'xjc',
          classname: 'org.jvnet.jaxb2_commons.xjc.XJC2Task',
          classpath: project.configurations.jaxws.asPath
      )

      def params = [
          schema: "${xsdDir}/${xsd.name}",
          destdir: generatedSources
      ]

      // An optional binding file per schema lives in the binding subdirectory
      def bindingFile = "${xsdDir}/binding/${xsdName}.xjb"
      if (project.file(bindingFile).exists()) {
        // Extension mode is enabled only for schemas that have a binding file.
        params.put('extension', true)
        params.put('binding', bindingFile)
      }

      ant.xjc(params) {
        // Every schema run gets the -Xannotate argument, whether or not it has a binding file.
        arg(value: '-Xannotate')
      }
    }
  }
}
