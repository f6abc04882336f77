package db;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier;
import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy;
import kotlin.reflect.jvm.internal.impl.renderer.RenderingFormat;

/**
 * Declares an interface of single-letter operations. Several of them take settings from Kotlin's
 * reflection descriptor renderer: excluded modifiers, a parameter-name policy and a rendering
 * format.
 */
public interface f_2 {
    void a();
    void b();
    void c();
    void d(Set<? extends DescriptorRendererModifier> excluded);
    void e(ParameterNameRenderingPolicy policy);
    boolean f();
    void g(LinkedHashSet excluded);


    void h();

    void i(RenderingFormat format);

    void j();

    void k(a_2 annotationHandler);

    void l();

    Set<bb.c_2> m();

    boolean n();

    void o();
}
