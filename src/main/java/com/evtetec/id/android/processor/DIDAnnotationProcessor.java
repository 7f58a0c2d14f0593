/*
 * Reports uses of elements marked with DIDInternalElement from code outside the OneID package, as
 * compiler errors or mandatory warnings. It does not work in annotation rounds. Instead, init
 * registers the processor as a javac task listener, and process only claims the annotation. After
 * javac finishes analysing each compilation unit, finished walks its imports and method calls.
 * processJcTree resolves each reference to its symbol and reads the annotation.
 * getAnnotationMessage builds the text that is printed at the offending tree node through the
 * Trees instance that init stores.
 */
package com.evtetec.id.android.processor;

import com.sun.source.tree.CompilationUnitTree;
import com.sun.source.tree.ImportTree;
import com.sun.source.tree.MethodInvocationTree;
import com.sun.source.util.JavacTask;
import com.sun.source.util.TaskEvent;
import com.sun.source.util.TaskListener;
import com.sun.source.util.TreeScanner;
import com.sun.source.util.Trees;
import com.sun.tools.javac.processing.JavacProcessingEnvironment;
import com.sun.tools.javac.tree.JCTree;
import com.sun.tools.javac.tree.TreeInfo;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.tools.Diagnostic;

/**
 * Processor of {@link DIDInternalElement} annotation.
 */
@SupportedAnnotationTypes("com.evtetec.id.android.processor.DIDInternalElement")
@SupportedSourceVersion(SourceVersion.RELEASE_7)
public class DIDAnnotationProcessor extends AbstractProcessor implements TaskListener {

    /**
     * Format for a method, prefixed by its enclosing element.
     */
    private static final String DEFAULT_METHOD_FORMAT = "%s#%s";

    /**
     * Format for error message.
     */
    private static final String ERROR_MESSAGE_FORMAT =
            "Usage of %s (%s) is restricted. The %s is internal to OneID SDK.";

    /**
     * Format for warning message.
     */
    private static final String WARNING_MESSAGE_FORMAT =
            "Usage of %s (%s) is restricted. The %s is internal to OneID SDK and is subject to " +
                    "change without notice. Use at your own risk!";

    /**
     * OneID package name.
     */
    private static final String ONEID_PACKAGE = "com.evtetec.id.android";

    /**
     * Set in init and used only by processJcTree to attach diagnostics to tree nodes; it stays
     * null until init has run.
     */
    private Trees trees;

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        trees = Trees.instance(processingEnv);
        // The cast only works when the environment is javac's own, because the JavacTask comes
        // from javac's internal context; registering the listener is the only thing that makes
        // finished run, so without it nothing is ever reported.
        JavacTask task = ((JavacProcessingEnvironment) processingEnv).getContext()
                .get(JavacTask.class);
        if (task != null) {
            task.setTaskListener(this);
        }
    }

    /**
     * Takes precedence over the SupportedSourceVersion annotation on the class, so the processor
     * accepts whatever source level the running compiler supports.
     */
    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        // Matches the SupportedAnnotationTypes annotation, but is derived from the class itself,
        // so it follows a rename of DIDInternalElement.
        return Collections.singleton(DIDInternalElement.class.getName());
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        // Returning true claims the annotation so that no other processor is offered it; the real
        // checks happen in finished, not in rounds.
        return true;
    }

    /**
     * Nothing needs to happen before a phase starts; only the end of ANALYZE matters.
     */
    @Override
    public void started(TaskEvent taskEvent) {

    }

    @Override
    public void finished(final TaskEvent taskEvent) {

        // Scan imports and method invocations once analysis has finished
        if (taskEvent.getKind() == TaskEvent.Kind.ANALYZE) {

            // getPackageName gives null for a file with no package declaration, and this turns
            // that into "", which never contains the OneID package, so references from such files
            // are reported.
            final String packageName = Objects.toString(taskEvent.getCompilationUnit()
                                                .getPackageName(), "");
            final CompilationUnitTree tree = taskEvent.getCompilationUnit();
            // Calling super in each visit keeps the scan descending, so nested or chained calls
            // such as a.b().c() are each checked, not just the outermost one.
            tree.accept(new TreeScanner<Void, Void>() {
                @Override
                public Void visitImport(ImportTree importTree, Void aVoid) {
                    // The qualified identifier of an import, such as a.b.C, resolves to the
                    // imported class itself, so importing an annotated class is flagged before any
                    // call to it.
                    processJcTree((JCTree) importTree.getQualifiedIdentifier(), packageName,
                            taskEvent);
                    return super.visitImport(importTree, aVoid);
                }

                @Override
                public Void visitMethodInvocation(MethodInvocationTree methodInvocationTree,
                                                  Void aVoid) {
                    // The method select is the foo or obj.foo part of a call, and its symbol is
                    // the called method, so this path reads the annotation on that method only.
                    processJcTree((JCTree) methodInvocationTree.getMethodSelect(), packageName,
                            taskEvent);
                    return super.visitMethodInvocation(methodInvocationTree, aVoid);
                }
            }, null);
        }
    }

    private void processJcTree(JCTree tree, String packageName, TaskEvent taskEvent) {
        // The referenced element is available via TreeInfo.symbol(tree)
        Element element = TreeInfo.symbol(tree);
        // symbol is null when the tree resolved to nothing; such nodes are skipped silently.
        if (element != null) {
            DIDInternalElement didIntegrated =
                    element.getAnnotation(DIDInternalElement.class);

            if (didIntegrated != null) {
                // This is a substring test on the using file's package:
                // com.evtetec.id.android.core passes, and so does any package name that merely
                // contains the string.
                if (!packageName.contains(ONEID_PACKAGE)) {
                    // ERROR makes the compilation fail; MANDATORY_WARNING reports the use but lets
                    // the build continue.
                    Diagnostic.Kind kind = didIntegrated.isError() ?
                            Diagnostic.Kind.ERROR : Diagnostic.Kind.MANDATORY_WARNING;

                    // Print a compiler diagnostic
                    trees.printMessage(kind,
                            getAnnotationMessage(element, didIntegrated.isError()), tree,
                            taskEvent.getCompilationUnit());
                }
            }
        }
    }

    /**
     * For a method login(java.lang.String) in class com.evtetec.id.android.OneID, the name becomes
     * com.evtetec.id.android.OneID#login(java.lang.String) and the kind becomes "method". The
     * result reads "Usage of method (...) is restricted. The method is internal to OneID SDK."
     * Other kinds, constructors included, keep their plain toString and no # prefix.
     */
    private String getAnnotationMessage(Element element, boolean isError) {

        String element1Name = element.toString();

        // Methods are shown as `EnclosingElement#Method`
        if (element.getKind() == ElementKind.METHOD) {
            element1Name = String.format(DEFAULT_METHOD_FORMAT,
                    element.getEnclosingElement().toString(), element.toString());
        }

        // The enum name lowercased gives the wording, e.g. CLASS becomes "class", and it fills
        // both the first and the third placeholder.
        String elementKind = element.getKind().toString().toLowerCase();

        return String.format(isError ? ERROR_MESSAGE_FORMAT : WARNING_MESSAGE_FORMAT,
                elementKind, element1Name, elementKind);
    }
}
